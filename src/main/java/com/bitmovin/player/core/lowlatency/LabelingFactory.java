/*
 * Creates an UnavailableLowLatency given a PlayerEventEmitter. get() reads the emitter provider at
 * call time and builds a new instance through createLabeler on each call, while create wraps a
 * provider in a new factory.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class LabelingFactory implements javax.inject.Provider {
	private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

	public LabelingFactory(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider) {
		this.eventEmitterProvider = eventEmitterProvider;
	}
	
	@Override
	public UnavailableLowLatency get() {
		return LabelingFactory.createLabeler(
				eventEmitterProvider.get());
	}

	public static LabelingFactory create(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider) {
		return new LabelingFactory(eventEmitterProvider);
	}

	public static UnavailableLowLatency createLabeler(PlayerEventEmitter eventEmitter) {
		return new UnavailableLowLatency(eventEmitter);
	}
}
