package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Each get() resolves the live time source and returns a new TimeServiceLowLatency bound to it.
 */
public final class DataFactory implements to.c_2 {
	private final pq.a_2<LiveTimeSource> metadataSourceProvider;

	public DataFactory(pq.a_2<LiveTimeSource> systemClockProvider) {
		metadataSourceProvider = systemClockProvider;
	}

	@Override
	public TimeServiceLowLatency get() {
		return DataFactory.createData(
				metadataSourceProvider.get());
	}

	public static DataFactory create(pq.a_2<LiveTimeSource> systemClockProvider) {
		return new DataFactory(systemClockProvider);
	}

	public static TimeServiceLowLatency createData(LiveTimeSource liveTimeSource) {
		return new TimeServiceLowLatency(liveTimeSource);
	}
}
