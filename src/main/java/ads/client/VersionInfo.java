/*
 * Safe-parcelable record of a version: a code, a client version and a name. writeToParcel writes
 * versionCode as field 1, clientVersion as field 2 and versionName as field 3, matching the ids
 * VersionInfoCreator reads back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int clientVersion;
    public final int versionCode;
    public final String versionName;

    public VersionInfo() {
        // The defaults are versionCode 223104600, clientVersion 223104000 and name "21.3.0".
        this(223104600, 223104000, "21.3.0");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // a0 takes the position Y returned, so the two calls must bracket every field write.
        int headerPosition = androidx.lifecycle.p0_2.Y(20293, parcel);
        androidx.lifecycle.p0_2.O(parcel, 1, this.versionCode);
        androidx.lifecycle.p0_2.O(parcel, 2, this.clientVersion);
        androidx.lifecycle.p0_2.T(parcel, 3, this.versionName);
        androidx.lifecycle.p0_2.a0(headerPosition, parcel);
    }

    /**
     * Argument order is versionCode, then clientVersion, then versionName, matching the
     * no-argument constructor's call.
     */
    public VersionInfo(int versionCode, int clientVersion, String versionName) {
        this.versionCode = versionCode;
        this.clientVersion = clientVersion;
        this.versionName = versionName;
    }
}
