/*
 * A Parcelable with no state: a parcel round trip writes nothing, and a reader gets its instance
 * only through CREATOR.
 */
package com.mivorio.dev451694.app437142;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that travels in a Parcel. It carries no state, so nothing is written, as
 * {@link AudioItemCreator} reads nothing.
 */
public final class AudioItem implements Parcelable {

    /**
     * Parcel.readParcelable finds this field by the name CREATOR, so it must stay public and
     * static under that name.
     */
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // no state to write
    }
}
