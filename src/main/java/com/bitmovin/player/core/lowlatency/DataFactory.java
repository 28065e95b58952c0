package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Each get() resolves the live time source and returns a new TimeServiceLowLatency bound to it.
 */
public final class DataFactory implements javax.inject.Provider {
	private final javax.inject.Provider<LiveTimeSource> metadataSourceProvider;

	public DataFactory(javax.inject.Provider<LiveTimeSource> systemClockProvider) {
		metadataSourceProvider = systemClockProvider;
	}

	@Override
	public TimeServiceLowLatency get() {
		return DataFactory.createData(
				metadataSourceProvider.get());
	}

	public static DataFactory create(javax.inject.Provider<LiveTimeSource> systemClockProvider) {
		return new DataFactory(systemClockProvider);
	}

	public static TimeServiceLowLatency createData(LiveTimeSource liveTimeSource) {
		return new TimeServiceLowLatency(liveTimeSource);
	}
}
