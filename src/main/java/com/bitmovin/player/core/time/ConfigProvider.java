package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;

/**
 * Factory for ExoPlayerLiveOffset from the engine and time shift control.
 */
public final class ConfigProvider implements to.c_2 {
    private final pq.a_2<PlayerEngine> playerEngineProvider;
    private final pq.a_2<TimeShiftControl> timeShiftControlProvider;

    public ConfigProvider(pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeShiftControl> timeShiftControlProvider) {
        this.playerEngineProvider = playerEngineProvider;
        this.timeShiftControlProvider = timeShiftControlProvider;
    }

    @Override // pq.a_2
    public ExoPlayerLiveOffset get() {
        return newInstance(this.playerEngineProvider.get(), this.timeShiftControlProvider.get());
    }

    public static ConfigProvider create(pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeShiftControl> timeShiftControlProvider) {
        return new ConfigProvider(playerEngineProvider, timeShiftControlProvider);
    }

    /**
     * The engine comes before the time shift control, matching the constructor.
     */
    public static ExoPlayerLiveOffset newInstance(PlayerEngine playerEngine, TimeShiftControl timeShiftControl) {
        return new ExoPlayerLiveOffset(playerEngine, timeShiftControl);
    }
}
