package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

/**
 * Creates a fresh DefaultDrmSessionManagerProvider on every get(); providers are resolved lazily
 * at that point, not at construction.
 */
public final class ServiceFactory implements to.c_2 {
	private final pq.a_2<DrmSessionManagerCache> configProvider;
	private final pq.a_2<Context> contextProvider;
	private final pq.a_2<ConfigService> httpClientProvider;
	private final pq.a_2<PlayerEventEmitter> settingsProvider;

	/**
	 * Parameter names do not describe what they carry; the generic types decide which field each
	 * one fills.
	 */
	public ServiceFactory(
			pq.a_2<DrmSessionManagerCache> contextAccessor,
			pq.a_2<Context> castFrameworkProvider,
			pq.a_2<ConfigService> videoReceiverControllerAccessor,
			pq.a_2<PlayerEventEmitter> settingsAccessor) {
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
			pq.a_2<DrmSessionManagerCache> contextAccessor,
			pq.a_2<Context> castFrameworkProvider,
			pq.a_2<ConfigService> videoReceiverControllerAccessor,
			pq.a_2<PlayerEventEmitter> settingsAccessor) {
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
