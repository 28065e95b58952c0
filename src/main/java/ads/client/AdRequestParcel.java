/*
 * Carries an ad request as a safe parcelable with final fields. writeToParcel tags each field with
 * an id from 1 to 24, and AdRequestParcelCreator reads them back by those ids into the
 * constructor, so both files must keep the same id-to-field mapping. The constructor swaps null
 * extras, networkExtras and requestedAdapters for empty containers and stores every other argument
 * as given, including null. equals and hashCode cover the same 23 fields but leave out
 * adSizeParcel, so two requests that differ only there compare equal and hash alike.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.p0_2;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.internal.ads.j90;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import safeparcel.AbstractSafeParcelable;

public final class AdRequestParcel extends AbstractSafeParcelable
{
    /**
     * Android's Parcelable machinery uses this to rebuild instances, and the reading logic lives
     * in AdRequestParcelCreator.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

    /**
     * Written under id 1; AdRequestBuilder sets 8, and a parcel lacking id 1 yields 0.
     */
    public final int versionCode;

    /**
     * Id 2; an unset time reads as -1 when it comes from AdRequestBuilder but as 0 from a parcel
     * without id 2.
     */
    @Deprecated
    public final long requestTime;

    /**
     * Never null after construction, because a null argument becomes a new empty Bundle.
     */
    public final Bundle extras;

    @Deprecated
    public final int tagForChildDirected;

    /**
     * May be null, since only extras, networkExtras and requestedAdapters get empty defaults.
     */
    public final List keywords;

    public final boolean isTestDevice;

    public final int gender;

    public final boolean forceNpa;

    public final String contentUrl;

    /**
     * Holds an AdIdParcel, written under id 10 and read back with AdIdParcel.CREATOR.
     */
    public final AdIdParcel location;

    /**
     * An Android Location under id 11, read back with Location.CREATOR.
     */
    public final Location userLocation;

    public final String requestAgent;

    public final Bundle networkExtras;

    /**
     * Unlike networkExtras, this stays null when constructed with null.
     */
    public final Bundle mediationExtras;

    public final List customTargeting;

    public final String publisherProvidedId;

    public final String cookieId;

    @Deprecated
    public final boolean manualImpressions;

    /**
     * An AdVideoParcel under id 19, read back with AdVideoParcel.CREATOR.
     */
    public final AdVideoParcel adSizeParcel;

    public final int requestFlags;

    public final String categoryExclusions;

    /**
     * Never null: a null argument becomes an empty ArrayList, so a parcel without id 22 still
     * yields an empty list.
     */
    public final List requestedAdapters;

    public final int maxAdContentRating;

    public final String adUnitId;


    public AdRequestParcel(int versionCode, long requestTime, Bundle extras, int tagForChildDirected, List keywords, boolean isTestDevice, int gender,
                           boolean forceNpa, String contentUrl, AdIdParcel location, Location userLocation, String requestAgent,
                           Bundle networkExtras, Bundle mediationExtras, List customTargeting, String publisherProvidedId,
                           String cookieId, boolean manualImpressions, AdVideoParcel adSizeParcel, int requestFlags, String categoryExclusions,
                           List requestedAdapters, int maxAdContentRating, String adUnitId)
    {
        this.versionCode = versionCode;
        this.requestTime = requestTime;
        this.extras = extras == null ? new Bundle() : extras;
        this.tagForChildDirected = tagForChildDirected;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.gender = gender;
        this.forceNpa = forceNpa;
        this.contentUrl = contentUrl;
        this.location = location;
        this.userLocation = userLocation;
        this.requestAgent = requestAgent;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.mediationExtras = mediationExtras;
        this.customTargeting = customTargeting;
        this.publisherProvidedId = publisherProvidedId;
        this.cookieId = cookieId;
        this.manualImpressions = manualImpressions;
        this.adSizeParcel = adSizeParcel;
        this.requestFlags = requestFlags;
        this.categoryExclusions = categoryExclusions;
        this.requestedAdapters = requestedAdapters == null ? new ArrayList() : requestedAdapters;
        this.maxAdContentRating = maxAdContentRating;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof AdRequestParcel))
        {
            return false;
        }
        AdRequestParcel other = (AdRequestParcel) o;

        // Primitives compare with ==, the three Bundle fields go through j90.b and the other
        // object fields through m_2.b; the first mismatch ends the chain.
        return this.versionCode == other.versionCode && this.requestTime == other.requestTime && j90.b(this.extras, other.extras)
                && this.tagForChildDirected == other.tagForChildDirected && m_2.b(this.keywords, other.keywords)
                && this.isTestDevice == other.isTestDevice && this.gender == other.gender && this.forceNpa == other.forceNpa
                && m_2.b(this.contentUrl, other.contentUrl) && m_2.b(this.location, other.location)
                && m_2.b(this.userLocation, other.userLocation) && m_2.b(this.requestAgent, other.requestAgent)
                && j90.b(this.networkExtras, other.networkExtras) && j90.b(this.mediationExtras, other.mediationExtras)
                && m_2.b(this.customTargeting, other.customTargeting) && m_2.b(this.publisherProvidedId, other.publisherProvidedId)
                && m_2.b(this.cookieId, other.cookieId) && this.manualImpressions == other.manualImpressions
                && this.requestFlags == other.requestFlags && m_2.b(this.categoryExclusions, other.categoryExclusions)
                && m_2.b(this.requestedAdapters, other.requestedAdapters) && this.maxAdContentRating == other.maxAdContentRating
                && m_2.b(this.adUnitId, other.adUnitId);
    }

    @Override
    public final int hashCode()
    {
        // Boxes the primitives so that Arrays.hashCode can mix them with the object fields, listed
        // in the same order as in equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(versionCode),
                Long.valueOf(requestTime),
                extras,
                Integer.valueOf(tagForChildDirected),
                keywords,
                Boolean.valueOf(isTestDevice),
                Integer.valueOf(gender),
                Boolean.valueOf(forceNpa),
                contentUrl,
                location,
                userLocation,
                requestAgent,
                networkExtras,
                mediationExtras,
                customTargeting,
                publisherProvidedId,
                cookieId,
                Boolean.valueOf(manualImpressions),
                Integer.valueOf(requestFlags),
                categoryExclusions,
                requestedAdapters,
                Integer.valueOf(maxAdContentRating),
                adUnitId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The value Y returns is handed to a0 after the last field, so every field write belongs
        // between these two calls.
        int start = p0_2.Y(20293, parcel);
        // Ids must match the case labels in AdRequestParcelCreator; write order does not matter to
        // that reader, which switches on each id until it reaches end.
        p0_2.O(parcel, 1, versionCode);
        p0_2.Q(parcel, 2, requestTime);
        p0_2.J(parcel, 3, extras);
        p0_2.O(parcel, 4, tagForChildDirected);
        p0_2.V(parcel, 5, keywords);
        p0_2.H(parcel, 6, isTestDevice);
        p0_2.O(parcel, 7, gender);
        p0_2.H(parcel, 8, forceNpa);
        p0_2.T(parcel, 9, contentUrl);
        // i carries the caller's Parcelable flags into the nested parcelables at ids 10, 11 and
        // 19.
        p0_2.S(parcel, 10, location, i);
        p0_2.S(parcel, 11, userLocation, i);
        p0_2.T(parcel, 12, requestAgent);
        p0_2.J(parcel, 13, networkExtras);
        p0_2.J(parcel, 14, mediationExtras);
        p0_2.V(parcel, 15, customTargeting);
        p0_2.T(parcel, 16, publisherProvidedId);
        p0_2.T(parcel, 17, cookieId);
        p0_2.H(parcel, 18, manualImpressions);
        p0_2.S(parcel, 19, adSizeParcel, i);
        p0_2.O(parcel, 20, requestFlags);
        p0_2.T(parcel, 21, categoryExclusions);
        p0_2.V(parcel, 22, requestedAdapters);
        p0_2.O(parcel, 23, maxAdContentRating);
        p0_2.T(parcel, 24, adUnitId);
        p0_2.a0(start, parcel);
    }
}
