/*
 * Keeps a grid cell's thumbnail ImageView so reused cells skip findViewById.
 */
package com.mivorio.dev451694.app437142;

import android.widget.ImageView;

final class GalleryViewHolder {
    ImageView thumbnail = null;
}
