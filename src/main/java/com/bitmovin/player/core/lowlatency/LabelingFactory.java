package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Resolves the event emitter on each get() and wraps it in a new UnavailableLowLatency.
 */
public final class LabelingFactory implements javax.inject.Provider {
	private final javax.inject.Provider<PlayerEventEmitter> settingsProvider;

	public LabelingFactory(javax.inject.Provider<PlayerEventEmitter> redistributorProvider) {
		settingsProvider = redistributorProvider;
	}
	
	@Override
	public UnavailableLowLatency get() {
		return LabelingFactory.createLabeler(
				settingsProvider.get());
	}

	public static LabelingFactory create(javax.inject.Provider<PlayerEventEmitter> redistributorProvider) {
		return new LabelingFactory(redistributorProvider);
	}

	public static UnavailableLowLatency createLabeler(PlayerEventEmitter redistributor) {
		return new UnavailableLowLatency(redistributor);
	}
}
