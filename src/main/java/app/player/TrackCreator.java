/*
 * Parcelable creator for Tracks.Track2: rebuilds a track from a parcel and allocates track arrays
 * of the requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Tracks.Track2(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Tracks.Track2[size];
    }
}
