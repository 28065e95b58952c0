/*
 * Parcelable creator for PlayerConfig2.PlayerSection: rebuilds a section from a parcel and
 * allocates section arrays of the requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerSectionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PlayerConfig2.PlayerSection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PlayerConfig2.PlayerSection[size];
    }
}
