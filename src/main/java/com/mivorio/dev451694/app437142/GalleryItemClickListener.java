/*
 * Opens the photo content screen at the tapped position, passing it as the index_position extra.
 */
package com.mivorio.dev451694.app437142;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery54321 gallery;

    GalleryItemClickListener(final Gallery54321 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        final Class<?> galleryClass;
        try {
            // Looked up by name at run time; if the class can't be found the tap is ignored.
            galleryClass = Class.forName("com.mivorio.dev451694.app437142.Gallery54321_Content");
        } catch (ClassNotFoundException e) {
            return;
        }
        final Intent i = new Intent(gallery, galleryClass);
        // CLEAR_TOP closes any activities above an existing instance of the target in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("index_position", pos);
        ActivityLauncher.start(gallery, i);
    }
}
