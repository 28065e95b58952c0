/*
 * Rebuilds an AppEventParcel from a safe-parcel stream. It reads field headers up to the end
 * position given by SafeParcelReader.u and keeps fields 1 and 2 as strings. Any other field id is
 * skipped with t, and the end position is finally passed to k.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel stay null in the resulting AppEventParcel.
        String second = null;
        int end = SafeParcelReader.u(parcel);
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char c = (char) header;
            if (c == 1) {
                first = SafeParcelReader.f(header, parcel);
            } else if (c != 2) {
                SafeParcelReader.t(header, parcel);
            } else {
                second = SafeParcelReader.f(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new AppEventParcel(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
