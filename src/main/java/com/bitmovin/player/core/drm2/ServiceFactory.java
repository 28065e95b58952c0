package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

/**
 * Creates a fresh DefaultDrmSessionManagerProvider on every get(); providers are resolved lazily
 * at that point, not at construction.
 */
public final class ServiceFactory implements javax.inject.Provider {
	private final javax.inject.Provider<DrmSessionManagerCache> configProvider;
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<ConfigService> httpClientProvider;
	private final javax.inject.Provider<PlayerEventEmitter> settingsProvider;

	/**
	 * Parameter names do not describe what they carry; the generic types decide which field each
	 * one fills.
	 */
	public ServiceFactory(
			javax.inject.Provider<DrmSessionManagerCache> contextAccessor,
			javax.inject.Provider<Context> castFrameworkProvider,
			javax.inject.Provider<ConfigService> videoReceiverControllerAccessor,
			javax.inject.Provider<PlayerEventEmitter> settingsAccessor) {
		configProvider = contextAccessor;
		contextProvider = castFrameworkProvider;
		httpClientProvider = videoReceiverControllerAccessor;
		settingsProvider = settingsAccessor;
	}

	@Override
	public DefaultDrmSessionManagerProvider get() {
		return ServiceFactory.createService(configProvider.get(),
				contextProvider.get(), httpClientProvider.get(),
				settingsProvider.get());
	}

	public static ServiceFactory create(
			javax.inject.Provider<DrmSessionManagerCache> contextAccessor,
			javax.inject.Provider<Context> castFrameworkProvider,
			javax.inject.Provider<ConfigService> videoReceiverControllerAccessor,
			javax.inject.Provider<PlayerEventEmitter> settingsAccessor) {
		return new ServiceFactory(contextAccessor, castFrameworkProvider, videoReceiverControllerAccessor,
				settingsAccessor);
	}

	public static DefaultDrmSessionManagerProvider createService(
			DrmSessionManagerCache drmSessionManagerContext,
			Context context,
			ConfigService drmLicenseEventAppender,
			PlayerEventEmitter eventEmitter) {
		// Argument order must follow the DefaultDrmSessionManagerProvider constructor: cache,
		// context, config service, event emitter.
		return new DefaultDrmSessionManagerProvider(drmSessionManagerContext, context,
				drmLicenseEventAppender, eventEmitter);
	}
}
