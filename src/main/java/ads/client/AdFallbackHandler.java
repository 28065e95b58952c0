/*
 * Reports a no-ads fallback, and separately holds an ad factory, a bundle factory and an m30
 * loader handed in at construction. The static helper fills a bundle with action "no_ads_fallback"
 * and the given flow. It then passes that bundle to c90.h along with the SDK version string from
 * FirstNameFocusListener.instance and a PingTask built on that listener's adUtil.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.m30;

public final class AdFallbackHandler
{
    public final AdFactory adFactory;
    public final BundleFactory bundleFactory;
    public final m30 adLoader;

    public AdFallbackHandler(AdFactory adFactory, BundleFactory bundleFactory, m30 adLoader)
    {
        this.adFactory = adFactory;
        this.bundleFactory = bundleFactory;
        this.adLoader = adLoader;
    }

    /**
     * flow names the ad format the fallback is for; RewardedAdCreator passes "rewarded".
     */
    public static void sendNoAdsFallback(Context context, String flow)
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        FirstNameFocusListener firstNameFocusListener = FirstNameFocusListener.instance;
        c90 adUtil = firstNameFocusListener.adUtil;
        String version = firstNameFocusListener.sdkVersion.versionString;
        c90.h(context, version, bundle, new tasks.PingTask(adUtil, 1));
    }
}
