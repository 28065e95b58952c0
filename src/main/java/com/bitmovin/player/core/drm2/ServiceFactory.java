/*
 * Builds a DefaultDrmSessionManagerProvider from a DrmSessionManagerCache, an Android Context, a
 * ConfigService and a PlayerEventEmitter, each taken from its own injected provider. get() reads
 * all four providers at call time and passes the values to createService, which calls the
 * constructor in the same order, so every call yields a new instance.
 */
package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

public final class ServiceFactory implements javax.inject.Provider {
	private final javax.inject.Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<ConfigService> configServiceProvider;
	private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

	public ServiceFactory(
			javax.inject.Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<ConfigService> configServiceProvider,
			javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
		this.drmSessionManagerCacheProvider = drmSessionManagerCacheProvider;
		this.contextProvider = contextProvider;
		this.configServiceProvider = configServiceProvider;
		this.playerEventEmitterProvider = playerEventEmitterProvider;
	}

	/**
	 * The cache passed in is whatever drmSessionManagerCacheProvider returns for this call. This
	 * class neither stores nor reuses it, so whether services share one cache is up to that
	 * provider.
	 */
	@Override
	public DefaultDrmSessionManagerProvider get() {
		return ServiceFactory.createService(drmSessionManagerCacheProvider.get(),
				contextProvider.get(), configServiceProvider.get(),
				playerEventEmitterProvider.get());
	}

	/**
	 * Static shortcut that wraps the four providers in a new factory.
	 */
	public static ServiceFactory create(
			javax.inject.Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<ConfigService> configServiceProvider,
			javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
		return new ServiceFactory(drmSessionManagerCacheProvider, contextProvider, configServiceProvider,
				playerEventEmitterProvider);
	}

	public static DefaultDrmSessionManagerProvider createService(
			DrmSessionManagerCache drmSessionManagerCache,
			Context context,
			ConfigService configService,
			PlayerEventEmitter eventEmitter) {
		return new DefaultDrmSessionManagerProvider(drmSessionManagerCache, context,
				configService, eventEmitter);
	}
}
