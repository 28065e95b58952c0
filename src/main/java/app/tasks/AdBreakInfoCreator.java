/*
 * Rebuilds an AdBreakInfo from a safe-parcel layout. createFromParcel reads the parcel one header
 * at a time and dispatches on the field id to fill seven local variables, then passes them to the
 * AdBreakInfo constructor in a fixed order. Field ids run from 2 to 8, and any field absent from
 * the parcel keeps its default of 0, null or false. newArray supplies typed AdBreakInfo arrays for
 * the Parcelable machinery.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        long currentTimeMillis = 0;
        String breakId = null;
        long _currentTimeMillis = 0;
        boolean isEmbedded = false;
        String[] breakClipIds = null;
        boolean isWatched = false;
        boolean isSkipped = false;
        int parcelSize = SafeParcelReader.u(in);
        // Each pass reads one header int and lets the selected case consume that field's payload.
        // The data position only moves forward inside this loop, and ids with no case go to the
        // default branch.
        while (in.dataPosition() < parcelSize) {
            int header = in.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    currentTimeMillis = SafeParcelReader.r(header, in);
                    break;
                case 3:
                    breakId = SafeParcelReader.f(header, in);
                    break;
                case 4:
                    _currentTimeMillis = SafeParcelReader.r(header, in);
                    break;
                case 5:
                    isEmbedded = SafeParcelReader.l(header, in);
                    break;
                case 6:
                    breakClipIds = SafeParcelReader.g(header, in);
                    break;
                case 7:
                    isWatched = SafeParcelReader.l(header, in);
                    break;
                case 8:
                    isSkipped = SafeParcelReader.l(header, in);
                    break;
                default:
                    SafeParcelReader.t(header, in);
            }
        }
        SafeParcelReader.k(parcelSize, in);
        // Argument order matters here because ids 2 and 4 both hold longs, and ids 5, 7 and 8 all
        // hold booleans. Swapping any of them would still compile but would silently exchange the
        // values.
        return new AdBreakInfo(currentTimeMillis, breakId, _currentTimeMillis, isEmbedded, breakClipIds, isWatched, isSkipped);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }
}
