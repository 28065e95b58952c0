/*
 * Obtains the Android AssetManager for a Context through AndroidSystemProvider. get() resolves the
 * Context from its provider on each call and passes it, with the fixed AndroidSystemProvider, to
 * provideAssetManager, which does the lookup and rejects a null result.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.res.AssetManager;

public final class AssetManagerProvider implements javax.inject.Provider {
    private final AndroidSystemProvider androidSystemProvider;
    private final javax.inject.Provider<Context> context;

    public AssetManagerProvider(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        this.androidSystemProvider = androidSystemProvider;
        this.context = context;
    }

    @Override
    public AssetManager get() {
        return provideAssetManager(this.androidSystemProvider, this.context.get());
    }

    public static AssetManagerProvider create(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        return new AssetManagerProvider(androidSystemProvider, context);
    }

    public static AssetManager provideAssetManager(AndroidSystemProvider androidSystemProvider, Context context) {
        AssetManager assetManager = androidSystemProvider.getAssetManager(context);
        // Throws NullPointerException when getAssetManager returns null, so a missing AssetManager
        // fails here instead of later at first use.
        dagger.internal.Preconditions.checkNotNullFromProvides(assetManager);
        return assetManager;
    }
}
