/*
 * Rebuilds an AdRequestParcel from a parcel written by AdRequestParcel.writeToParcel. Each of the
 * 24 values starts at 0, false or null. The loop reads a header int, switches on its field id and
 * assigns the matching local until the data position reaches end. Then all the locals go to the
 * constructor in parameter order. An id that never appears leaves its default in place.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.u(parcel);
        // Defaults survive for any absent id: a parcel holding only ids 1 and 24 yields
        // requestTime 0 and keywords null, and the constructor turns its null extras,
        // networkExtras and requestedAdapters into empty ones.
        int versionCode = 0;
        long requestTime = 0;
        Bundle extras = null;
        int tagForChildDirected = 0;
        ArrayList keywords = null;
        boolean isTestDevice = false;
        int gender = 0;
        boolean forceNpa = false;
        String contentUrl = null;
        AdIdParcel adIdParcel = null;
        Location location = null;
        String requestAgent = null;
        Bundle networkExtras = null;
        Bundle mediationExtras = null;
        ArrayList customTargeting = null;
        String publisherProvidedId = null;
        String cookieId = null;
        boolean manualImpressions = false;
        AdVideoParcel adVideoParcel = null;
        int requestFlags = 0;
        String categoryExclusions = null;
        ArrayList requestedAdapters = null;
        int maxAdContentRating = 0;
        String adUnitId = null;
        // If an id appears more than once, the later value overwrites the earlier one, because
        // each case simply assigns its local.
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so a header of
            // 0x00040007 switches on 7 and fills gender.
            switch ((char) header)
            {
                case 1:
                    versionCode = SafeParcelReader.q(header, parcel);
                    break;
                case 2:
                    requestTime = SafeParcelReader.r(header, parcel);
                    break;
                case 3:
                    extras = SafeParcelReader.a(header, parcel);
                    break;
                case 4:
                    tagForChildDirected = SafeParcelReader.q(header, parcel);
                    break;
                case 5:
                    keywords = SafeParcelReader.h(header, parcel);
                    break;
                case 6:
                    isTestDevice = SafeParcelReader.l(header, parcel);
                    break;
                case 7:
                    gender = SafeParcelReader.q(header, parcel);
                    break;
                case 8:
                    forceNpa = SafeParcelReader.l(header, parcel);
                    break;
                case 9:
                    contentUrl = SafeParcelReader.f(header, parcel);
                    break;
                // Ids 10, 11 and 19 pass the CREATOR of the type stored in that field, which must
                // match the type writeToParcel writes at the same id.
                case 10:
                    adIdParcel = SafeParcelReader.e(parcel, header, AdIdParcel.CREATOR);
                    break;
                case 11:
                    location = SafeParcelReader.e(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    requestAgent = SafeParcelReader.f(header, parcel);
                    break;
                case 13:
                    networkExtras = SafeParcelReader.a(header, parcel);
                    break;
                case 14:
                    mediationExtras = SafeParcelReader.a(header, parcel);
                    break;
                case 15:
                    customTargeting = SafeParcelReader.h(header, parcel);
                    break;
                case 16:
                    publisherProvidedId = SafeParcelReader.f(header, parcel);
                    break;
                case 17:
                    cookieId = SafeParcelReader.f(header, parcel);
                    break;
                case 18:
                    manualImpressions = SafeParcelReader.l(header, parcel);
                    break;
                case 19:
                    adVideoParcel = SafeParcelReader.e(parcel, header, AdVideoParcel.CREATOR);
                    break;
                case 20:
                    requestFlags = SafeParcelReader.q(header, parcel);
                    break;
                case 21:
                    categoryExclusions = SafeParcelReader.f(header, parcel);
                    break;
                case 22:
                    requestedAdapters = SafeParcelReader.h(header, parcel);
                    break;
                case 23:
                    maxAdContentRating = SafeParcelReader.q(header, parcel);
                    break;
                case 24:
                    adUnitId = SafeParcelReader.f(header, parcel);
                    break;
                // Unknown ids do not end the loop: the header goes to SafeParcelReader.t and the
                // next iteration reads the following header.
                default:
                    SafeParcelReader.t(header, parcel);
                    break;
            }
        }
        // Runs once after the loop, with the same end value that bounded it.
        SafeParcelReader.k(end, parcel);
        // Arguments must follow the constructor's parameter list; several neighbours share a type,
        // such as the Strings requestAgent, publisherProvidedId and cookieId, so a swap would
        // still compile.
        return new AdRequestParcel(versionCode, requestTime, extras, tagForChildDirected, keywords, isTestDevice, gender, forceNpa,
                contentUrl, adIdParcel, location, requestAgent, networkExtras, mediationExtras, customTargeting, publisherProvidedId,
                cookieId, manualImpressions, adVideoParcel, requestFlags, categoryExclusions, requestedAdapters, maxAdContentRating,
                adUnitId);
    }

    /**
     * Returns an array of i null slots, as Parcelable.Creator requires for typed arrays.
     */
    @Override
    public final Object[] newArray(int i)
    {
        return new AdRequestParcel[i];
    }
}
