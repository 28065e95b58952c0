/*
 * Builds an AdRequestParcel from caller-supplied AdRequestData. It copies the birthday, gender,
 * keywords, extras and targeting. It marks the request as a test request when this device's id
 * appears in either the request's or the shared config's test device list. It then walks the
 * current thread's stack to find the class that called a loadAd entry point, keeping that class
 * only when it lies outside the app's package prefix. The AdRequestConfigHolder singleton is
 * created lazily under a class lock and shared across calls.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.c90;

import config.AdRequestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestFactory {

    public static final AdRequestFactory instance = new AdRequestFactory();

    public static AdRequestParcel createAdRequest(Context context, AdRequestData requestData) {
        String requestingClass;
        // -1 means no birthday was set; otherwise the date's epoch milliseconds are sent.
        long birthdayMillis = -1;

        Date date = requestData.date;
        if (date != null) {
            birthdayMillis = date.getTime();
        }

        int gender = requestData.gender;
        Set<String> keywordSet = requestData.keywords;

        // An empty keyword set becomes null rather than an empty list; otherwise the set is copied
        // into an unmodifiable list in the set's iteration order.
        List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList(keywordSet)) : null;

        AdRequestConfigHolder configHolder;
        // The class lock keeps two threads from each creating a holder and reading different
        // configs.
        synchronized (AdRequestConfigHolder.class) {
            if (AdRequestConfigHolder.instance == null) {
                AdRequestConfigHolder.instance = new AdRequestConfigHolder();
            }
            configHolder = AdRequestConfigHolder.instance;
        }

        AdRequestConfig registry = configHolder.config;

        FirstNameFocusListener firstNameFocusListener = FirstNameFocusListener.instance;
        c90 adUtil = firstNameFocusListener.adUtil;
        String deviceId = adUtil.j(context);

        // The id comes from adUtil.j; a match in either list is enough to flag the request.
        boolean isTestDevice = requestData.testDevices.contains(deviceId) || new ArrayList(registry.testDeviceIds).contains(deviceId);

        Bundle adMobExtras = requestData.networkExtras.getBundle(AdMobAdapter.class.getName());

        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            // Find the class that called loadAd on one of the ad entry points
            while (true) {
                // Stopping one frame early guarantees stackTrace[next] exists; if no frame
                // matches, requestingClass ends up null.
                int next = index + 1;
                if (next >= stackTrace.length) {
                    requestingClass = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (c90.c.equalsIgnoreCase(className) || c90.d.equalsIgnoreCase(className) || c90.e.equalsIgnoreCase(className) || c90.f.equalsIgnoreCase(className) || c90.g.equalsIgnoreCase(className) || c90.h.equalsIgnoreCase(className))) {
                    // The frame after the matching loadAd frame is its caller, which is recorded
                    // as the requesting class.
                    requestingClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Keep at most the first three segments of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // Allows two more tokens after the first, so "a.b.c.d" becomes "a.b.c" and
                    // "a.b" stays "a.b".
                    int remaining = 2;
                    while (true) {
                        int nextRemaining = remaining - 1;
                        if (remaining <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                        remaining = nextRemaining;
                    }
                    packageName = sb.toString();
                }
                // A caller whose name contains the shortened package prefix is dropped, so only a
                // class from outside that prefix is reported.
                if (requestingClass == null || requestingClass.contains(packageName)) {
                    requestingClass = null;
                }
            } else {
                requestingClass = null;
            }
        } else {
            requestingClass = null;
        }

        boolean designedForFamilies = requestData.isDesignedForFamilies;

        // Only ensures the holder exists; the instance is not read again here.
        synchronized (AdRequestConfigHolder.class) {
            if (AdRequestConfigHolder.instance == null) {
                AdRequestConfigHolder.instance = new AdRequestConfigHolder();
            }
        }

        int childDirectedTreatment = requestData.tagForChildDirectedTreatment;

        // Child-directed treatment is clamped to at least -1, and Math.max(-1, -1) always gives
        // -1. Collections.max returns whichever of null and the empty string ListOrderComparator
        // ranks later. Category exclusions and content URLs are copied into new lists.
        return new AdRequestParcel(8, birthdayMillis, adMobExtras, gender, keywords, isTestDevice, Math.max(childDirectedTreatment, -1), false, null, null, null, null, requestData.networkExtras, requestData.customTargeting, Collections.unmodifiableList(new ArrayList(requestData.categoryExclusions)), null, requestingClass, designedForFamilies, null, Math.max(-1, -1), (String) Collections.max(Arrays.asList(null, ""), ListOrderComparator.INSTANCE), new ArrayList(requestData.contentUrls), requestData.httpTimeoutMillis, null);
    }
}
