/*
 * Parcelable record of one ad response: five strings, a long timestamp, an AdErrorParcel and a
 * Bundle of extras. writeToParcel puts each field under a numbered id, and
 * ResponseInfoParcelCreator reads the same ids back to rebuild the object.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.p0_2;

import vd.AbstractSafeParcelable;

public final class ResponseInfoParcel extends AbstractSafeParcelable {
    /**
     * Its field ids must stay in step with writeToParcel below.
     */
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();

    public final String mediationId;
    /**
     * timestamp and adError are the only non-final fields, so they can change after construction.
     */
    public long timestamp;
    public AdErrorParcel adError;
    public final Bundle extras;
    public final String adUnitId;
    public final String requestId;
    public final String mediationAdapter;
    public final String responseId;

    public ResponseInfoParcel(String mediationId, long timestamp, AdErrorParcel adError, Bundle extras, String adUnitId, String requestId, String mediationAdapter, String responseId) {
        this.mediationId = mediationId;
        this.timestamp = timestamp;
        this.adError = adError;
        this.extras = extras;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.mediationAdapter = mediationAdapter;
        this.responseId = responseId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // start goes back into p0_2.a0 after the last field, so every field write must stay
        // between these two calls.
        int start = p0_2.Y(20293, parcel);
        // Ids 1 to 8 follow constructor order; changing or reusing one breaks
        // ResponseInfoParcelCreator, which switches on the same numbers.
        p0_2.T(parcel, 1, this.mediationId);
        long timestamp = this.timestamp;
        p0_2.Q(parcel, 2, timestamp);
        p0_2.S(parcel, 3, this.adError, i2);
        p0_2.J(parcel, 4, this.extras);
        p0_2.T(parcel, 5, this.adUnitId);
        p0_2.T(parcel, 6, this.requestId);
        p0_2.T(parcel, 7, this.mediationAdapter);
        p0_2.T(parcel, 8, this.responseId);
        p0_2.a0(start, parcel);
    }
}
