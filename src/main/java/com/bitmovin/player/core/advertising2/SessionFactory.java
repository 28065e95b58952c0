/*
 * Builds AdComponentFactory objects from nine injected dependencies. The constructor and create
 * only store the nine providers. get() resolves each of them at call time and passes the values to
 * createComponentFactory, which forwards them unchanged to the AdComponentFactory constructor, so
 * each get() produces a new AdComponentFactory. The parameter order is identical across the
 * constructor, create, get and createComponentFactory, so adding or removing a dependency means
 * editing all four in step.
 */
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
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public SessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<LiveTimeSource> liveTimeSource,
      javax.inject.Provider<PlayerEventEmitter> playerEventEmitter, javax.inject.Provider<AdPlaybackControl> adPlaybackControl, javax.inject.Provider<PlayerStore> playerStore,
      javax.inject.Provider<vast.VastAdProvider> vastAdProvider, javax.inject.Provider<AdEventHandler> adEventHandler, javax.inject.Provider<PlayerConfig> playerConfig,
      javax.inject.Provider<AdFactory> adFactory) {
    this.scopeProvider = scopeProvider;
    this.liveTimeSource = liveTimeSource;
    this.playerEventEmitter = playerEventEmitter;
    this.adPlaybackControl = adPlaybackControl;
    this.playerStore = playerStore;
    this.vastAdProvider = vastAdProvider;
    this.adEventHandler = adEventHandler;
    this.playerConfig = playerConfig;
    this.adFactory = adFactory;
  }

  @Override
  public AdComponentFactory get() {
    // All nine providers are resolved in a single expression, in declaration order. If any of them
    // throws, the exception propagates and no AdComponentFactory is built.
    return createComponentFactory(scopeProvider.get(), liveTimeSource.get(), playerEventEmitter.get(), adPlaybackControl.get(), playerStore.get(), vastAdProvider.get(), adEventHandler.get(), playerConfig.get(), adFactory.get());
  }

  public static SessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<LiveTimeSource> liveTimeSource, javax.inject.Provider<PlayerEventEmitter> playerEventEmitter,
      javax.inject.Provider<AdPlaybackControl> adPlaybackControl, javax.inject.Provider<PlayerStore> playerStore, javax.inject.Provider<vast.VastAdProvider> vastAdProvider,
      javax.inject.Provider<AdEventHandler> adEventHandler, javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<AdFactory> adFactory) {
    return new SessionFactory(scopeProvider, liveTimeSource, playerEventEmitter, adPlaybackControl, playerStore, vastAdProvider, adEventHandler, playerConfig, adFactory);
  }

  /**
   * Direct construction path for callers holding resolved dependencies. It performs no checks, so
   * whatever values arrive are passed straight to AdComponentFactory.
   */
  public static AdComponentFactory createComponentFactory(ScopeProvider scopeProvider,
      LiveTimeSource liveTimeSource, PlayerEventEmitter playerEventEmitter,
      AdPlaybackControl adPlaybackControl, PlayerStore playerStore, vast.VastAdProvider vastAdProvider,
      AdEventHandler adEventHandler, PlayerConfig playerConfig, AdFactory adFactory) {
    return new AdComponentFactory(scopeProvider, liveTimeSource, playerEventEmitter, adPlaybackControl, playerStore, vastAdProvider, adEventHandler, playerConfig, adFactory);
  }
}
