/*
 * Parcelable creator for PlayerConfig2: rebuilds a config through its parcel constructor and
 * allocates arrays of the requested size.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PlayerConfig2(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PlayerConfig2[size];
    }
}
