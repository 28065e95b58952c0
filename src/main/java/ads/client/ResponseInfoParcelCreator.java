/*
 * Rebuilds a ResponseInfoParcel by reading field headers until the parcel position reaches u,
 * choosing a reader from each header's id, then passing all eight values to the constructor.
 * Fields missing from the parcel keep their starting values, null or 0.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // u bounds the loop below and is passed to SafeParcelReader.k once the loop ends.
        int u = SafeParcelReader.u(parcel);
        String mediationId = null;
        AdErrorParcel adError = null;
        Bundle bundle = null;
        String adUnitId = null;
        String requestId = null;
        String mediationAdapter = null;
        String responseId = null;
        // timestamp stays 0 if field 2 never appears.
        long timestamp = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id; for example, a
            // header whose low 16 bits are 5 selects adUnitId whatever its upper bits hold, and
            // the full readInt still goes to the reader. A repeated id overwrites the earlier
            // value.
            switch ((char) readInt) {
                case 1:
                    mediationId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 2:
                    timestamp = SafeParcelReader.r(readInt, parcel);
                    break;
                case 3:
                    adError = SafeParcelReader.e(parcel, readInt, AdErrorParcel.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.a(readInt, parcel);
                    break;
                case 5:
                    adUnitId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 6:
                    requestId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 7:
                    mediationAdapter = SafeParcelReader.f(readInt, parcel);
                    break;
                case 8:
                    responseId = SafeParcelReader.f(readInt, parcel);
                    break;
                default:
                    // Ids other than 1 to 8 go to SafeParcelReader.t and set no field.
                    SafeParcelReader.t(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(u, parcel);
        // Arguments must follow constructor order, with adError third and the Bundle fourth.
        return new ResponseInfoParcel(mediationId, timestamp, adError, bundle, adUnitId, requestId, mediationAdapter, responseId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new ResponseInfoParcel[size];
    }
}
