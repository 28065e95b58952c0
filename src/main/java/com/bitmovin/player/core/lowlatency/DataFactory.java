/*
 * Creates a TimeServiceLowLatency from a LiveTimeSource that is read from its provider when get()
 * runs, so each call produces a new instance. create and createData are static shortcuts to the
 * constructor and to the service construction.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.time.LiveTimeSource;

public final class DataFactory implements javax.inject.Provider {
	private final javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider;

	public DataFactory(javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider) {
		this.liveTimeSourceProvider = liveTimeSourceProvider;
	}

	@Override
	public TimeServiceLowLatency get() {
		return DataFactory.createData(
				liveTimeSourceProvider.get());
	}

	public static DataFactory create(javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider) {
		return new DataFactory(liveTimeSourceProvider);
	}

	public static TimeServiceLowLatency createData(LiveTimeSource liveTimeSource) {
		return new TimeServiceLowLatency(liveTimeSource);
	}
}
