/*
 * Parcelable creator for Tracks.TrackGroup: rebuilds a group from a parcel and allocates group
 * arrays of the requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackGroupCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Tracks.TrackGroup(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Tracks.TrackGroup[size];
    }
}
