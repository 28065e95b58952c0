/*
 * Builds a DashThumbnailProvider, the type SessionProvider takes as a dependency, around a
 * TileThumbnailResolver. get() fetches the resolver from its provider and passes it to the static
 * create overload, so each call wraps whatever the provider returns in a new
 * DashThumbnailProvider.
 */
package com.bitmovin.player.core.wiring;

import com.bitmovin.player.core.di.wiring.DashThumbnailProvider;
import com.bitmovin.player.core.thumbnail.TileThumbnailResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashThumbnailProviderFactory implements Factory {

    private final Provider<TileThumbnailResolver> tileThumbnailResolverProvider;

    public DashThumbnailProviderFactory(Provider<TileThumbnailResolver> tileThumbnailResolverProvider) {
        this.tileThumbnailResolverProvider = tileThumbnailResolverProvider;
    }

    @Override
    public DashThumbnailProvider get() {
        return create(tileThumbnailResolverProvider.get());
    }

    public static DashThumbnailProviderFactory create(Provider<TileThumbnailResolver> tileThumbnailResolverProvider) {
        return new DashThumbnailProviderFactory(tileThumbnailResolverProvider);
    }

    public static DashThumbnailProvider create(TileThumbnailResolver tileThumbnailResolver) {
        return new DashThumbnailProvider(tileThumbnailResolver);
    }
}
