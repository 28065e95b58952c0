package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Resolves the event emitter on each get() and wraps it in a new UnavailableLowLatency.
 */
public final class LabelingFactory implements to.c_2 {
	private final pq.a_2<PlayerEventEmitter> settingsProvider;

	public LabelingFactory(pq.a_2<PlayerEventEmitter> redistributorProvider) {
		settingsProvider = redistributorProvider;
	}
	
	@Override
	public UnavailableLowLatency get() {
		return LabelingFactory.createLabeler(
				settingsProvider.get());
	}

	public static LabelingFactory create(pq.a_2<PlayerEventEmitter> redistributorProvider) {
		return new LabelingFactory(redistributorProvider);
	}

	public static UnavailableLowLatency createLabeler(PlayerEventEmitter redistributor) {
		return new UnavailableLowLatency(redistributor);
	}
}
