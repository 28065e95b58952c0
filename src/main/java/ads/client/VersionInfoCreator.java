/*
 * Reads a VersionInfo back from a safe parcel. It loops over field headers until the end position
 * given by SafeParcelReader.u, taking field 1 as versionCode, 2 as clientVersion and 3 as
 * versionName. Any other id is skipped with t, and the end is finally passed to k.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Missing fields default to 0, 0 and null, not to the values of VersionInfo's no-argument
        // constructor.
        int versionCode = 0;
        int clientVersion = 0;
        String versionName = null;
        int end = SafeParcelReader.u(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id compared below.
            char c = (char) header;
            if (c == 1) {
                versionCode = SafeParcelReader.q(header, parcel);
            } else if (c == 2) {
                clientVersion = SafeParcelReader.q(header, parcel);
            } else if (c != 3) {
                SafeParcelReader.t(header, parcel);
            } else {
                versionName = SafeParcelReader.f(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new VersionInfo(versionCode, clientVersion, versionName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
