/*
 * Holds the arguments for an interstitial ad and offers three ways to produce one from the same
 * context, size, ad unit id and options. It can go through
 * ClientApiService.createAdManagerWithVersion, through factory.adFactory with the int 2, or return
 * a FallbackAdLoader after calling AdFallbackHandler.sendNoAdsFallback with "interstitial".
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.t00;

import dynamic.ObjectWrapper;

public final class InterstitialAdCreator extends AdActionBase
{
    public final AdFallbackHandler factory;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final t00 adOptions;

    public InterstitialAdCreator(AdFallbackHandler factory, Context context, AdSizeParcel adSize, String adUnitId, q00 adOptions)
    {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        // Takes a q00, which compiles only because q00 is assignable to the t00 field.
        this.adOptions = adOptions;
    }

    @Override
    public final Object createFallbackAd()
    {
        AdFallbackHandler.sendNoAdsFallback(context, "interstitial");
        return new FallbackAdLoader();
    }

    @Override
    public final Object createAd(ClientApiService clientApiService)
    {
        return clientApiService.createAdManagerWithVersion(new ObjectWrapper<>(context), adSize, adUnitId, adOptions, 223104000);
    }

    @Override
    public final Object createAdFromFactory()
    {
        return factory.adFactory.create(context, adSize, adUnitId, adOptions, 2);
    }
}
