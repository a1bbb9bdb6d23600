package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for the dashboard navigation items. Titles and subtitles come from the
 * activity_000 string arrays; icons are loaded asynchronously during getView().
 */
public class DashboardAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;
	
	protected int rowLayoutId;
	
	protected int thumbnailId;
	
	protected int titleId;
	
	protected int subtitleId;
	
	private final boolean showSubtitles;
	
	private String[] titles;
	
	private String[] subtitles;
	
	private TypedArray iconArray;
	
	private IconLoader imageLoader;
	
	private Bitmap placeholder;

	private int placeholderColor;
	
	private final Context context;
	
	/**
	 * Titles and subtitles share positions, so the subtitle array must be at least as long as the
	 * title array.
	 */
	public DashboardAdapter(Context c) {
		super();
		imageLoader = null;
		placeholder = null;
		context = c;
		inflater = LayoutInflater.from(c);
        rowLayoutId = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        showSubtitles = true;
       	Resources res = c.getResources();
       	if (res != null) {
           titles = res.getStringArray(R.array.activity_000_titles);
           subtitles = res.getStringArray(R.array.activity_000_subtitles);
           imageLoader = new IconLoader(new ResourceIconCache(c), c);
       		try {
       			placeholderColor = res.getColor(R.color.secondary_color);
       		} catch (Resources.NotFoundException e) {
       			// A missing colour resource falls back to a fixed value.
       			placeholderColor = -16743231;
       		}       	
       	} else {
       		// Same fixed colour when the context gives no Resources.
       		placeholderColor = -16743231;
       	}
	}
	
	/**
	 * Releases resources held by the adapter.
	 */
	public final void release() {
		// Frees the icon array, if any, and the icon loader; call it when the adapter is no longer
		// used.
		if (iconArray != null) {
			iconArray.recycle();
		}
		if (imageLoader != null) {
			imageLoader.release();
		}
	}
	
	/**
	 * Passes the resources of the given context to the image loader.
	 */
	public final void setResources(Context ctx) {
		// Does nothing when the context, loader or its resources are null.
		if (ctx != null && imageLoader != null) {
			// grab resources from the device context
			Resources res = ctx.getResources();
			if (res != null) {
				imageLoader.setResources(res);
			}
		}
	}

	@Override
	public int getCount() {
		// The row count comes from titles alone. It throws if the constructor got no Resources,
		// since titles is then null.
		return this.titles.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		// No item objects are kept; callers work with the position or id.
		return null;
	}
	
	/**
	 * Provides transformation of dashboard data into a View for display within an AdapterView.
	 * 
	 * @param position the index of the item in the Adapter data set
	 * @param convertView the old view (if any) being reused
	 * @param parent the parent view
	 * @return the view ready for display
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built only for new rows; recycled rows reuse the holder in their tag.
        View view = convertView;
        if (view == null) {
            // Inflate a new view
            view = inflater.inflate(rowLayoutId, parent, false);
            // fall over here instead of crashing.
            if (view != null) {
                final DashboardViewHolder holder = new DashboardViewHolder();
                holder.titleView = view.findViewById(titleId);
                holder.subtitleView = view.findViewById(subtitleId);
                holder.thumbnailView = view.findViewById(thumbnailId);
                view.setTag(holder);
            }

        }

        // there's a small possibility our inflater failed.
        if (view != null) {
	        // Reuse an existing view
	        DashboardViewHolder wrapper = (DashboardViewHolder) view.getTag();
	        if (wrapper != null) {
	
	            // Populate it with the item from the data set.
	        	if (wrapper.thumbnailView != null) {
	                // Load the image and set it on the icon ImageView
		            IconViewCallback callback = new IconViewCallback(wrapper.thumbnailView, position);
		            // The tag holds the position the recycled view now shows, replacing any
		            // earlier one.
		            wrapper.thumbnailView.setTag(position);
		            // use the cached icon if there is one, otherwise queue a load request
		            Drawable bitmapDrawable = null;
		            // The icon cache is keyed by position, not by resource.
		            if (imageLoader.cache.contains(position)) {
		            	bitmapDrawable = imageLoader.cache.get(position);
		            }
		            if (bitmapDrawable == null) {
		            	IconRequest request = new IconRequest(imageLoader);
		            	request.position = position;
		            	request.callback = callback;
		            	imageLoader.queue.add(request);
		            	// A Thread starts only once, so a finished loader thread is replaced by a
		            	// new one over the same worker.
		            	if (imageLoader.thread.getState() == Thread.State.NEW) {
		            		imageLoader.thread.start();
		            	} else if (imageLoader.thread.getState() == Thread.State.TERMINATED) {
		            		imageLoader.thread = new Thread(imageLoader.worker);
		            		imageLoader.thread.start();
		            	}
		            }
		            if (bitmapDrawable != null) {
		            	wrapper.thumbnailView.setImageDrawable(bitmapDrawable);
		            	// clear tag for gc
		            	wrapper.thumbnailView.setTag(null);
		            } else {
		            	// Clears the previous row's icon so a recycled view shows none until the
		            	// load completes.
		            	wrapper.thumbnailView.setImageBitmap(null);
		            }
	        	}
	        	if (wrapper.subtitleView != null) {
		            final String s = subtitles[position];
		            wrapper.subtitleView.setText(s);
		            // hide if subtitles are off or empty
		            if (showSubtitles && !s.equals("")) {
		            	wrapper.subtitleView.setVisibility(View.VISIBLE);
		            } else {
		            	wrapper.subtitleView.setVisibility(View.GONE);
		            }
	        	}
	        	if (wrapper.titleView != null) {
		            wrapper.titleView.setText(titles[position]);
	        	}
	        }
        }

		return view;
	}

	/**
	 * Ids are positions, which stay fixed because the arrays never change.
	 */
	@Override
	public boolean hasStableIds() {
		// our list of dashboard items is static
		return true;
	}

}
