package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.audio2.AudioQualityMapper;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds an AudioTrackProvider per get(); the first argument is a plain String supplied by an
 * injected provider.
 */
public final class ErrorHandlerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AudioQualityMapper> configProvider;
    private final javax.inject.Provider<SourceProvider> logProvider;
    private final javax.inject.Provider<TrackGroupResolver> receiverProvider;
    private final javax.inject.Provider<SourceEventReporter> reporterProvider;
    private final javax.inject.Provider<String> tagProvider;

    /**
     * Field names do not describe the held types; the String comes first and the constructor order
     * must be kept.
     */
    public ErrorHandlerProvider(javax.inject.Provider<String> tagProvider, javax.inject.Provider<SourceProvider> logProvider, javax.inject.Provider<AudioQualityMapper> configProvider, javax.inject.Provider<SourceEventReporter> reporterProvider, javax.inject.Provider<TrackGroupResolver> receiverProvider) {
        this.tagProvider = tagProvider;
        this.logProvider = logProvider;
        this.configProvider = configProvider;
        this.reporterProvider = reporterProvider;
        this.receiverProvider = receiverProvider;
    }

    public static ErrorHandlerProvider create(javax.inject.Provider<String> tagProvider, javax.inject.Provider<SourceProvider> logProvider, javax.inject.Provider<AudioQualityMapper> configProvider, javax.inject.Provider<SourceEventReporter> reporterProvider, javax.inject.Provider<TrackGroupResolver> receiverProvider) {
        return new ErrorHandlerProvider(tagProvider, logProvider, configProvider, reporterProvider, receiverProvider);
    }

    public static AudioTrackProvider newInstance(String str, SourceProvider sourceProvider, AudioQualityMapper audioQualityMapper, SourceEventReporter sourceEventReporter, TrackGroupResolver trackGroupResolver) {
        return new AudioTrackProvider(str, sourceProvider, audioQualityMapper, sourceEventReporter, trackGroupResolver);
    }

    @Override
    public AudioTrackProvider get() {
        // All five values are fetched per call, including the String, so it may differ between
        // calls if its provider is not constant.
        return newInstance(this.tagProvider.get(), this.logProvider.get(), this.configProvider.get(), this.reporterProvider.get(), this.receiverProvider.get());
    }
}
