/*
 * Assembles a DefaultImaAdComponent from fourteen dependencies, among them the player store, the
 * event emitter, both configs, an Android Context, the live time source, the playback service, the
 * view group holder and several IMA helper objects. The factory keeps a Provider for each
 * dependency. get() resolves all of them and hands them to the static fourteen-object create
 * overload, which calls the DefaultImaAdComponent constructor. ImaDependencyCreator and
 * ImaMainContentObserver are also the types returned by LoaderProvider and PlaylistProvider in
 * this package. Nothing is cached, so each get() yields a new component.
 */
package com.bitmovin.player.core.ads2;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.advertising.InternalAdConfig;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerCoreProvider implements Factory {

    /**
     * Every field holds a provider rather than the dependency itself, so a dependency is looked up
     * only when get() runs, and again on each later call.
     */
    private final Provider<ImaDependencyCreator> dependencyCreator;

    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<Context> context;

    private final Provider<PlayerStore> playerStore;

    private final Provider<PlayerEventEmitter> playerEventEmitter;

    private final Provider<PlayerConfig> playerConfig;

    private final Provider<InternalAdConfig> internalAdConfig;

    private final Provider<LiveTimeSource> liveTimeSource;

    private final Provider<PlaybackService> playbackService;

    private final Provider<ViewGroupHolder> viewGroupHolder;

    private final Provider<ImaAdEventRelayProvider> imaAdEventRelayProvider;

    private final Provider<ImaAdBreakTranslator> imaAdBreakTranslator;

    private final Provider<ImaAdsManagerProvider> imaAdsManagerProvider;

    private final Provider<ImaMainContentObserver> imaMainContentObserver;

    /**
     * Stores the fourteen providers without calling them or checking them for null; the parameter
     * order is shared by both create overloads, by get() and by the component constructor.
     */
    public PlayerCoreProvider(
            Provider<ImaDependencyCreator> dependencyCreator,
            Provider<ScopeProvider> scopeProvider,
            Provider<Context> context,
            Provider<PlayerStore> playerStore,
            Provider<PlayerEventEmitter> playerEventEmitter,
            Provider<PlayerConfig> playerConfig,
            Provider<InternalAdConfig> internalAdConfig,
            Provider<LiveTimeSource> liveTimeSource,
            Provider<PlaybackService> playbackService,
            Provider<ViewGroupHolder> viewGroupHolder,
            Provider<ImaAdEventRelayProvider> imaAdEventRelayProvider,
            Provider<ImaAdBreakTranslator> imaAdBreakTranslator,
            Provider<ImaAdsManagerProvider> imaAdsManagerProvider,
            Provider<ImaMainContentObserver> imaMainContentObserver
    ) {
        this.dependencyCreator = dependencyCreator;
        this.scopeProvider = scopeProvider;
        this.context = context;
        this.playerStore = playerStore;
        this.playerEventEmitter = playerEventEmitter;
        this.playerConfig = playerConfig;
        this.internalAdConfig = internalAdConfig;
        this.liveTimeSource = liveTimeSource;
        this.playbackService = playbackService;
        this.viewGroupHolder = viewGroupHolder;
        this.imaAdEventRelayProvider = imaAdEventRelayProvider;
        this.imaAdBreakTranslator = imaAdBreakTranslator;
        this.imaAdsManagerProvider = imaAdsManagerProvider;
        this.imaMainContentObserver = imaMainContentObserver;
    }

    @Override
    public DefaultImaAdComponent get() {
        // Java evaluates these arguments left to right, so the dependency creator is resolved
        // first and the content observer last; if one provider throws, the ones after it are not
        // called and no component is built.
        return create(
                dependencyCreator.get(),
                scopeProvider.get(),
                context.get(),
                playerStore.get(),
                playerEventEmitter.get(),
                playerConfig.get(),
                internalAdConfig.get(),
                liveTimeSource.get(),
                playbackService.get(),
                viewGroupHolder.get(),
                imaAdEventRelayProvider.get(),
                imaAdBreakTranslator.get(),
                imaAdsManagerProvider.get(),
                imaMainContentObserver.get()
        );
    }

    /**
     * Builds the factory, not the component, and forwards the fourteen providers to the
     * constructor unchanged.
     */
    public static PlayerCoreProvider create(
            Provider<ImaDependencyCreator> dependencyCreator,
            Provider<ScopeProvider> scopeProvider,
            Provider<Context> context,
            Provider<PlayerStore> playerStore,
            Provider<PlayerEventEmitter> playerEventEmitter,
            Provider<PlayerConfig> playerConfig,
            Provider<InternalAdConfig> internalAdConfig,
            Provider<LiveTimeSource> liveTimeSource,
            Provider<PlaybackService> playbackService,
            Provider<ViewGroupHolder> viewGroupHolder,
            Provider<ImaAdEventRelayProvider> imaAdEventRelayProvider,
            Provider<ImaAdBreakTranslator> imaAdBreakTranslator,
            Provider<ImaAdsManagerProvider> imaAdsManagerProvider,
            Provider<ImaMainContentObserver> imaMainContentObserver
    ) {
        // Each call returns a new factory, but two factories built from the same providers hold
        // the very same provider references.
        return new PlayerCoreProvider(
                dependencyCreator,
                scopeProvider,
                context,
                playerStore,
                playerEventEmitter,
                playerConfig,
                internalAdConfig,
                liveTimeSource,
                playbackService,
                viewGroupHolder,
                imaAdEventRelayProvider,
                imaAdBreakTranslator,
                imaAdsManagerProvider,
                imaMainContentObserver
        );
    }

    /**
     * Takes objects that are already resolved and builds the component directly, without going
     * through providers; get() delegates here.
     */
    public static DefaultImaAdComponent create(
            ImaDependencyCreator dependencyCreator,
            ScopeProvider scopeProvider,
            Context context,
            PlayerStore playerStore,
            PlayerEventEmitter playerEventEmitter,
            PlayerConfig playerConfig,
            InternalAdConfig internalAdConfig,
            LiveTimeSource liveTimeSource,
            PlaybackService playbackService,
            ViewGroupHolder viewGroupHolder,
            ImaAdEventRelayProvider imaAdEventRelayProvider,
            ImaAdBreakTranslator imaAdBreakTranslator,
            ImaAdsManagerProvider imaAdsManagerProvider,
            ImaMainContentObserver imaMainContentObserver
    ) {
        // The arguments follow the parameter order. When a dependency is added or removed, the
        // field list, the constructor, both create overloads and get() must all change at the same
        // position.
        return new DefaultImaAdComponent(
                dependencyCreator,
                scopeProvider,
                context,
                playerStore,
                playerEventEmitter,
                playerConfig,
                internalAdConfig,
                liveTimeSource,
                playbackService,
                viewGroupHolder,
                imaAdEventRelayProvider,
                imaAdBreakTranslator,
                imaAdsManagerProvider,
                imaMainContentObserver
        );
    }
}
