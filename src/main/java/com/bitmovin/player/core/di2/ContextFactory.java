/*
 * Supplies an AdPlayerView for injection. get pulls a Context, a PlayerWrapper and a
 * ViewGroupHolder from its three providers and passes them to provideContext. provideContext has
 * AdComponentsFactory.createAdViewGroup build the view and null-checks the result. The static
 * create and provideContext let callers build the factory or the view without holding an instance.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.core.advertising.AdPlayerView;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.player.PlayerWrapper;

public final class ContextFactory implements javax.inject.Provider<AdPlayerView> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlayerWrapper> playerWrapperProvider;
    private final javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider;

    public ContextFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        this.contextProvider = contextProvider;
        this.playerWrapperProvider = playerWrapperProvider;
        this.viewGroupHolderProvider = viewGroupHolderProvider;
    }

    @Override // javax.inject.Provider
    public AdPlayerView get() {
        // Each call resolves all three providers again, in argument order (context, wrapper,
        // holder). Whether the view shares these objects with others depends on how those
        // providers are scoped.
        return provideContext(this.contextProvider.get(), this.playerWrapperProvider.get(), this.viewGroupHolderProvider.get());
    }

    public static ContextFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        return new ContextFactory(contextProvider, playerWrapperProvider, viewGroupHolderProvider);
    }

    public static AdPlayerView provideContext(Context context, PlayerWrapper playerWrapper, ViewGroupHolder viewGroupHolder) {
        // If createAdViewGroup returns null, the following check throws NullPointerException
        // instead of returning null.
        AdPlayerView adPlayerView = AdComponentsFactory.AdComponentsFactoryCompanion.createAdViewGroup(context, playerWrapper, viewGroupHolder);
        // The view passes through checkNotNullFromProvides before it is returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(adPlayerView);
        return adPlayerView;
    }
}
