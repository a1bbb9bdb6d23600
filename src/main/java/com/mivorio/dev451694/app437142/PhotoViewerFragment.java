/*
 * newInstance builds each page from a file name, title, caption, text visibility and viewer
 * setting, all kept in its arguments, which the framework keeps when it re-creates the fragment.
 * onCreateView inflates photo_viewer_page, fills in the texts and asks the activity's BitmapLoader
 * for the photo. It shows a cached bitmap at once, or the loaded one later through the callback. A
 * tap on the photo goes back to the activity, which calls setVisible on every live page.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the viewer: a zoomable photo with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {

    private static final String FILE = "file";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String VISIBLE = "visible";
    private static final String VIEWER_SETTING = "viewer_setting";

    private TextView titleView;

    private TextView captionView;

    /**
     * A static factory with arguments instead of constructor parameters, because the framework
     * re-creates fragments through the no-argument constructor.
     */
    static PhotoViewerFragment newInstance(String file, String title, String caption, boolean visible, int viewerSetting) {
        Bundle args = new Bundle();
        args.putString(FILE, file);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(VISIBLE, visible);
        args.putInt(VIEWER_SETTING, viewerSetting);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        final ImageViewTouch photo = view.findViewById(R.id.photo);
        photo.setOnClickListener(this);
        titleView = view.findViewById(R.id.photo_title);
        captionView = view.findViewById(R.id.photo_caption);
        // The texts come from the arguments, so a re-created view gets the same ones.
        titleView.setText(getArguments().getString(TITLE));
        captionView.setText(getArguments().getString(CAPTION));
        // Runs after titleView and captionView are assigned, so the stored visibility applies to
        // the new views.
        setVisible(getArguments().getBoolean(VISIBLE));
        // The host must be Gallery54321_Content, or the cast throws ClassCastException.
        BitmapDrawable cached = ((Gallery54321_Content) getActivity()).loader.load(getArguments().getString(FILE), new LoadCallback() {
            @Override
            public void onLoaded(BitmapDrawable bitmapDrawable) {
                // Used when the bitmap was not cached; the callback shows it on the same photo
                // view.
                photo.setImage(bitmapDrawable.getBitmap(), null, false);
            }
        });
        // A non-null result is shown at once with no zoom or pan; setImage itself waits for layout
        // when the view has no size yet.
        if (cached != null) {
            photo.setImage(cached.getBitmap(), null, false);
        }
        return view;
    }

    /**
     * A single tap on the photo shows or hides the texts of every page.
     */
    @Override
    public void onClick(View v) {
        ((Gallery54321_Content) getActivity()).toggleTexts();
    }

    /**
     * Shows or hides the title and caption; it is kept in the arguments for a new view.
     */
    void setVisible(boolean visible) {
        // Written first so a view created later starts with this value. Before onCreateView,
        // titleView is null and only the argument changes.
        getArguments().putBoolean(VISIBLE, visible);
        if (titleView != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            titleView.setVisibility(visibility);
            captionView.setVisibility(visibility);
        }
    }
}
