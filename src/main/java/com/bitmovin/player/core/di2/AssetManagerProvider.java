package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Supplies an AssetManager for a Context through AndroidSystemProvider.
 */
public final class AssetManagerProvider implements to.c_2 {
    private final AndroidSystemProvider androidSystemProvider;
    private final pq.a_2<Context> context;

    public AssetManagerProvider(AndroidSystemProvider androidSystemProvider, pq.a_2<Context> context) {
        this.androidSystemProvider = androidSystemProvider;
        this.context = context;
    }

    @Override
    public AssetManager get() {
        // The Context is resolved on each call, so a different Context binding changes which
        // AssetManager is returned.
        return provideAssetManager(this.androidSystemProvider, this.context.get());
    }

    public static AssetManagerProvider create(AndroidSystemProvider androidSystemProvider, pq.a_2<Context> context) {
        AssetManagerProvider assetManagerProvider = new AssetManagerProvider(androidSystemProvider, context);
        return assetManagerProvider;
    }

    /**
     * Lookup is delegated to androidSystemProvider.getAssetManager.
     */
    public static AssetManager provideAssetManager(AndroidSystemProvider androidSystemProvider, Context context) {
        AssetManager assetManager = androidSystemProvider.getAssetManager(context);
        ai.h_2.e(assetManager);
        return assetManager;
    }
}
