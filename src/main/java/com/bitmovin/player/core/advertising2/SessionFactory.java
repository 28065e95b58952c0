package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/** @noinspection ALL*/
public final class SessionFactory implements to.c_2 {
  private final pq.a_2<ScopeProvider> scopeProvider;

  private final pq.a_2<LiveTimeSource> liveTimeSource;

  private final pq.a_2<PlayerEventEmitter> playerEventEmitter;

  private final pq.a_2<AdPlaybackControl> adPlaybackControl;

  private final pq.a_2<PlayerStore> playerStore;

  private final pq.a_2<c8.c_2> vastAdProvider;

  private final pq.a_2<AdEventHandler> adEventHandler;

  private final pq.a_2<PlayerConfig> playerConfig;

  private final pq.a_2<AdFactory> adFactory;

  /**
   * The nine providers are stored in this order and must match the parameter order of
   * createComponentFactory, since they are passed positionally.
   */
  public SessionFactory(pq.a_2<ScopeProvider> p0, pq.a_2<LiveTimeSource> p1,
      pq.a_2<PlayerEventEmitter> p2, pq.a_2<AdPlaybackControl> p3, pq.a_2<PlayerStore> p4,
      pq.a_2<c8.c_2> p5, pq.a_2<AdEventHandler> p6, pq.a_2<PlayerConfig> p7,
      pq.a_2<AdFactory> p8) {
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

  public static SessionFactory create(pq.a_2<ScopeProvider> p0,
      pq.a_2<LiveTimeSource> p1, pq.a_2<PlayerEventEmitter> p2,
      pq.a_2<AdPlaybackControl> p3, pq.a_2<PlayerStore> p4, pq.a_2<c8.c_2> p5,
      pq.a_2<AdEventHandler> p6, pq.a_2<PlayerConfig> p7, pq.a_2<AdFactory> p8) {
    return new SessionFactory(p0, p1, p2, p3, p4, p5, p6, p7, p8);
  }

  /**
   * Arguments are handed to the AdComponentFactory constructor in the same order; swapping two of
   * the same type would compile but wire the wrong dependency.
   */
  public static AdComponentFactory createComponentFactory(ScopeProvider scopeProvider,
      LiveTimeSource liveTimeSource, PlayerEventEmitter playerEventEmitter,
      AdPlaybackControl adPlaybackControl, PlayerStore playerStore, c8.c_2 vastAdProvider,
      AdEventHandler adEventHandler, PlayerConfig playerConfig, AdFactory adFactory) {
    return new AdComponentFactory(scopeProvider, liveTimeSource, playerEventEmitter, adPlaybackControl, playerStore, vastAdProvider, adEventHandler, playerConfig, adFactory);
  }
}
