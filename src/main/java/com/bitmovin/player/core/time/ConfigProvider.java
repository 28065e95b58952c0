/*
 * Produces ExoPlayerLiveOffset objects from a PlayerEngine and a TimeShiftControl. Both are held
 * as providers and resolved only when get() is called, which then delegates to newInstance.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;

public final class ConfigProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<TimeShiftControl> timeShiftControlProvider;

    public ConfigProvider(javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeShiftControl> timeShiftControlProvider) {
        this.playerEngineProvider = playerEngineProvider;
        this.timeShiftControlProvider = timeShiftControlProvider;
    }

    @Override // javax.inject.Provider
    public ExoPlayerLiveOffset get() {
        // The engine is resolved before the time-shift control, and each call builds a new
        // ExoPlayerLiveOffset; nothing is cached here.
        return newInstance(this.playerEngineProvider.get(), this.timeShiftControlProvider.get());
    }

    public static ConfigProvider create(javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeShiftControl> timeShiftControlProvider) {
        return new ConfigProvider(playerEngineProvider, timeShiftControlProvider);
    }

    public static ExoPlayerLiveOffset newInstance(PlayerEngine playerEngine, TimeShiftControl timeShiftControl) {
        return new ExoPlayerLiveOffset(playerEngine, timeShiftControl);
    }
}
