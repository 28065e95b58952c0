package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.core.advertising.AdPlayerView;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdPlayerView from a Context, the player wrapper and the ad view group holder.
 */
public final class ContextFactory implements javax.inject.Provider<AdPlayerView> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlayerWrapper> engineProvider;
    private final javax.inject.Provider<ViewGroupHolder> controllerProvider;

    public ContextFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        this.contextProvider = contextProvider;
        this.engineProvider = engineProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override // javax.inject.Provider
    public AdPlayerView get() {
        // The three providers are resolved on every call, so a new view is requested each time
        // unless this factory is scoped elsewhere.
        return provideContext(this.contextProvider.get(), this.engineProvider.get(), this.controllerProvider.get());
    }

    public static ContextFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        return new ContextFactory(contextProvider, engineProvider, controllerProvider);
    }

    /**
     * The parameter order must stay context, wrapper, then holder to match
     * AdComponentsFactory.provideContext.
     */
    public static AdPlayerView provideContext(Context context, PlayerWrapper playerWrapper, ViewGroupHolder viewGroupHolder) {
        AdPlayerView adPlayerView = AdComponentsFactory.AdComponentsFactoryCompanion.createAdViewGroup(context, playerWrapper, viewGroupHolder);
        // The view passes through checkNotNullFromProvides before it is returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(adPlayerView);
        return adPlayerView;
    }
}
