/*
 * Rebuilds AudioItem objects for Parcelable; createFromParcel reads no fields and always returns a
 * fresh default AudioItem.
 */
package com.mivorio.dev451694.app437142;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
    @Override
    public final AudioItem createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(final int size) {
        return new AudioItem[size];
    }
}
