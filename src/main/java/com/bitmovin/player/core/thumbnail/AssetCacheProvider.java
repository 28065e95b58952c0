/*
 * Builds an AssetCache from Android's AssetManager and a scope. get() resolves both providers and
 * passes the values to the static two-argument create overload, giving a new cache on every call.
 */
package com.bitmovin.player.core.thumbnail;

import android.content.res.AssetManager;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssetCacheProvider implements Factory {

    private final Provider<AssetManager> assetManagerProvider;

    private final Provider<ScopeProvider> scopeProvider;

    public AssetCacheProvider(Provider<AssetManager> assetManagerProvider, Provider<ScopeProvider> scopeProvider) {
        this.assetManagerProvider = assetManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public AssetCache get() {
        // The asset manager is fetched before the scope, following Java's left-to-right argument
        // order; neither value is checked for null.
        return create(assetManagerProvider.get(), scopeProvider.get());
    }

    public static AssetCacheProvider create(Provider<AssetManager> assetManagerProvider, Provider<ScopeProvider> scopeProvider) {
        return new AssetCacheProvider(assetManagerProvider, scopeProvider);
    }

    public static AssetCache create(AssetManager assetManager, ScopeProvider scopeProvider) {
        return new AssetCache(assetManager, scopeProvider);
    }
}
