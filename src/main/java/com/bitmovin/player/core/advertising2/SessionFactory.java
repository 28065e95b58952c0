package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/** @noinspection ALL*/
public final class SessionFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  private final javax.inject.Provider<LiveTimeSource> liveTimeSource;

  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitter;

  private final javax.inject.Provider<AdPlaybackControl> adPlaybackControl;

  private final javax.inject.Provider<PlayerStore> playerStore;

  private final javax.inject.Provider<vast.VastAdProvider> vastAdProvider;

  private final javax.inject.Provider<AdEventHandler> adEventHandler;

  private final javax.inject.Provider<PlayerConfig> playerConfig;

  private final javax.inject.Provider<AdFactory> adFactory;

  /**
   * The nine providers are stored in this order and must match the parameter order of
   * createComponentFactory, since they are passed positionally.
   */
  public SessionFactory(javax.inject.Provider<ScopeProvider> p0, javax.inject.Provider<LiveTimeSource> p1,
      javax.inject.Provider<PlayerEventEmitter> p2, javax.inject.Provider<AdPlaybackControl> p3, javax.inject.Provider<PlayerStore> p4,
      javax.inject.Provider<vast.VastAdProvider> p5, javax.inject.Provider<AdEventHandler> p6, javax.inject.Provider<PlayerConfig> p7,
      javax.inject.Provider<AdFactory> p8) {
    this.scopeProvider = p0;
    this.liveTimeSource = p1;
    this.playerEventEmitter = p2;
    this.adPlaybackControl = p3;
    this.playerStore = p4;
    this.vastAdProvider = p5;
    this.adEventHandler = p6;
    this.playerConfig = p7;
    this.adFactory = p8;
  }

  /**
   * Each call resolves all nine providers and builds a new AdComponentFactory; any provider that
   * fails to resolve stops the whole build.
   */
  @Override
  public AdComponentFactory get() {
    return createComponentFactory(scopeProvider.get(), liveTimeSource.get(), playerEventEmitter.get(), adPlaybackControl.get(), playerStore.get(), vastAdProvider.get(), adEventHandler.get(), playerConfig.get(), adFactory.get());
  }

  public static SessionFactory create(javax.inject.Provider<ScopeProvider> p0,
      javax.inject.Provider<LiveTimeSource> p1, javax.inject.Provider<PlayerEventEmitter> p2,
      javax.inject.Provider<AdPlaybackControl> p3, javax.inject.Provider<PlayerStore> p4, javax.inject.Provider<vast.VastAdProvider> p5,
      javax.inject.Provider<AdEventHandler> p6, javax.inject.Provider<PlayerConfig> p7, javax.inject.Provider<AdFactory> p8) {
    return new SessionFactory(p0, p1, p2, p3, p4, p5, p6, p7, p8);
  }

  /**
   * Arguments are handed to the AdComponentFactory constructor in the same order; swapping two of
   * the same type would compile but wire the wrong dependency.
   */
  public static AdComponentFactory createComponentFactory(ScopeProvider scopeProvider,
      LiveTimeSource liveTimeSource, PlayerEventEmitter playerEventEmitter,
      AdPlaybackControl adPlaybackControl, PlayerStore playerStore, vast.VastAdProvider vastAdProvider,
      AdEventHandler adEventHandler, PlayerConfig playerConfig, AdFactory adFactory) {
    return new AdComponentFactory(scopeProvider, liveTimeSource, playerEventEmitter, adPlaybackControl, playerStore, vastAdProvider, adEventHandler, playerConfig, adFactory);
  }
}
