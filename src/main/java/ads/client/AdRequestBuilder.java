/*
 * Gathers ad request settings in public mutable fields and turns them into an AdRequestParcel on
 * build. The parcel gets version code 8, and its remaining slots are filled with the constants
 * null, false or -1.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdRequestBuilder {
    public Bundle extras = new Bundle();
    public List keywords = new ArrayList();
    public boolean isTestDevice = false;
    public int gender = -1;
    public int tagForChildDirected = -1;
    public String contentUrl = null;
    public int requestTimeoutMillis = 60000;

    public final ArrayList categoryExclusions = new ArrayList();
    public final Bundle networkExtras = new Bundle();
    public final Bundle mediationExtras = new Bundle();
    public final ArrayList customTargeting = new ArrayList();

    public AdRequestBuilder() {
    }

    /**
     * Lists and bundles go into the parcel by reference, so changing them after build also changes
     * any parcel already built from them.
     */
    public final AdRequestParcel build() {
        return new AdRequestParcel(8, -1L, extras, -1, keywords, isTestDevice, gender, false, null, null, null, null,
                networkExtras, mediationExtras, customTargeting, null, null, false, null, tagForChildDirected,
                contentUrl, categoryExclusions, requestTimeoutMillis, null);
    }
}
