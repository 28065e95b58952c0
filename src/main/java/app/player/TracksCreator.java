/*
 * Parcelable creator for Tracks: rebuilds the track set from a parcel and allocates arrays of the
 * requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class TracksCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Tracks(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Tracks[size];
    }
}
