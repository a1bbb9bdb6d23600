/*
 * Feeds a grid of gallery thumbnails: file names come from a string array, each cell holds one
 * square ImageView, and images load through a BitmapLoader from the assets folder. Cached images
 * are set at once; others arrive later through an ImageViewCallback tied to the cell's ImageView.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public final class GalleryAdapter extends BaseAdapter {
    final Gallery54321 gallery;
    private Context context;
    private final LayoutInflater inflater;
    private BitmapLoader loader = null;
    /**
     * Asset file names, read once in the constructor; their count sets the number of cells.
     */
    String[] fileNames;
    Resources resources;
    int indexArrayId;

    public GalleryAdapter(Gallery54321 gallery, Context context) {
        super();
        this.gallery = gallery;
        this.context = context;
        indexArrayId = R.array.Gallery54321_photo_index_files;
        resources = gallery.getResources();
        fileNames = resources.getStringArray(indexArrayId);
        inflater = LayoutInflater.from(context);
        loader = BitmapLoader.create(context);
    }

    @Override
    public final int getCount() {
        return fileNames.length;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    /**
     * Position must be below fileNames.length; a negative position returns null instead of a view.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup group) {
        View view = null;
        // do nothing if bad argument
        if (position < 0) {
            return view;
        }

        if (convertView == null) {
            if (inflater != null) {
                view = inflater.inflate(R.layout.index_grid_entry, group, false);
                // fall over here instead of crashing.
                if (view != null) {
                    final GalleryViewHolder holder = new GalleryViewHolder();
                    holder.thumbnail = view.findViewById(R.id.thumbnail);
                    // Width and height both take gallery.thumbnailSize, so every thumbnail is
                    // square; this is set once per inflated cell, not when a cell is reused.
                    holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                    view.setTag(holder);
                }
            }

        } else {
            view = convertView;
        }

        // there's a small possibility our inflater failed.
        if (view != null) {
            // Reuse an existing view
            GalleryViewHolder wrapped = (GalleryViewHolder) view.getTag();
            if (wrapped != null && wrapped.thumbnail != null) {
                // Populate it with the item from the data set.
                // Load the image and set it on the ImageView
                String filePath = "Gallery54321/gallery_437142_451694_54321/" + fileNames[position];
                ImageViewCallback callback = new ImageViewCallback(wrapped.thumbnail, filePath);
                // The tag records the path this cell last asked for, and is cleared below when a
                // cached drawable is applied straight away.
                wrapped.thumbnail.setTag(filePath);
                final BitmapDrawable bitmapDrawable = loader.load(filePath, callback);
                if (bitmapDrawable != null) {
                    wrapped.thumbnail.setImageDrawable(bitmapDrawable);
                    // release reference
                    wrapped.thumbnail.setTag(null);
                }
            }
        }

        return view;
    }
}
