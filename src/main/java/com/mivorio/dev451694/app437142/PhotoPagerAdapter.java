/*
 * Supplies one PhotoViewerFragment per photo from three parallel string arrays and keeps weak
 * references to the fragments it instantiates, keyed by position, so getFragment can reach a live
 * page; destroyItem clears the reference for its position.
 */
package com.mivorio.dev451694.app437142;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery54321_Content content;
    /**
     * Weak so this map never keeps a fragment alive after the fragment manager lets it go;
     * destroyed positions keep an entry that now holds null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

    public PhotoPagerAdapter(Gallery54321_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    // assumes fragmentRefs is in sync with instantiate- and destroyItem()
    public final Fragment getFragment(int key) {
        // Returns null for unknown or destroyed positions and for fragments already collected.
        Fragment fragment = null;
        WeakReference<Fragment> ref = fragmentRefs.get(key);
        if (ref != null) {
            fragment = ref.get();
        }
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // clear reference
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public int getCount() {
        Resources res = content.getResources();
        // Read from the resources on each call, so the files array alone sets the page count;
        // titles and captions need at least as many entries.
        return res.getStringArray(R.array.Gallery54321_photo_files).length;
    }

    @Override
    public Fragment getItem(final int i) {
        PhotoViewerFragment fragment = null;
        final Resources res = content.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery54321_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery54321_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery54321_photo_captions);
            if (files != null && titles != null && captions != null) {
                final String filename = "Gallery54321/gallery_437142_451694_54321/" + files[i];
                // content.visible and content.viewerSetting are copied in when the fragment is
                // created, so this adapter does not pass later changes to it.
                fragment = PhotoViewerFragment.newInstance(filename, titles[i], captions[i], content.visible, content.viewerSetting);
            }
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item != null) {
            // Every item getItem makes is a PhotoViewerFragment, so the cast holds for pages built
            // here.
            PhotoViewerFragment frag = (PhotoViewerFragment) item;
            WeakReference<Fragment> ref = fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
            fragmentRefs.put(position, new WeakReference<Fragment>(frag));
        }
        return item;
    }
}
