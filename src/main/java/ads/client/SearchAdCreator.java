/*
 * Holds the arguments for a search ad and offers three ways to produce one: through
 * ClientApiService.createSearchAdManager with the wrapped context, through factory.adFactory, or
 * as a FallbackAdLoader after calling AdFallbackHandler.sendNoAdsFallback with "search".
 */
package ads.client;

import android.content.Context;

import dynamic.ObjectWrapper;

public final class SearchAdCreator extends AdActionBase
{
    public final AdFallbackHandler factory;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public SearchAdCreator(AdFallbackHandler factory, Context context, AdSizeParcel adSize, String adUnitId)
    {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createFallbackAd()
    {
        AdFallbackHandler.sendNoAdsFallback(context, "search");
        return new FallbackAdLoader();
    }

    @Override
    public final Object createAd(ClientApiService clientApiService)
    {
        return clientApiService.createSearchAdManager(new ObjectWrapper<>(context), adSize, adUnitId, 223104000);
    }

    @Override
    public final Object createAdFromFactory()
    {
        // Passes null for options because this creator holds none, and 3 where
        // InterstitialAdCreator passes 2.
        return factory.adFactory.create(context, adSize, adUnitId, null, 3);
    }
}
