/*
 * Injection provider that builds a new AudioTrackProvider on each get() from a source ID string, a
 * SourceProvider, an AudioQualityMapper, a SourceEventReporter and a TrackGroupResolver. The
 * constructor only stores providers. get() resolves all five at call time and hands them, in
 * constructor order, to the static newInstance(). create() offers the same parameter list as the
 * constructor.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.audio2.AudioQualityMapper;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.playback.SourceProvider;

public final class ErrorHandlerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider;
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider;
    /**
     * The ID is read from this provider on every get() and passed through unchanged, so each
     * AudioTrackProvider is tied to whatever ID the provider returned at that moment.
     */
    private final javax.inject.Provider<String> sourceIdProvider;

    /**
     * Each field is named after what it supplies; the source ID String comes first and the
     * constructor order must be kept.
     */
    public ErrorHandlerProvider(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.audioQualityMapperProvider = audioQualityMapperProvider;
        this.sourceEventReporterProvider = sourceEventReporterProvider;
        this.trackGroupResolverProvider = trackGroupResolverProvider;
    }

    public static ErrorHandlerProvider create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider) {
        return new ErrorHandlerProvider(sourceIdProvider, sourceProviderProvider, audioQualityMapperProvider, sourceEventReporterProvider, trackGroupResolverProvider);
    }

    /**
     * Takes resolved values directly; the sourceId string goes to the constructor as is, with no
     * null or empty check here.
     */
    public static AudioTrackProvider newInstance(String sourceId, SourceProvider sourceProvider, AudioQualityMapper audioQualityMapper, SourceEventReporter sourceEventReporter, TrackGroupResolver trackGroupResolver) {
        return new AudioTrackProvider(sourceId, sourceProvider, audioQualityMapper, sourceEventReporter, trackGroupResolver);
    }

    @Override
    public AudioTrackProvider get() {
        // The five get() calls run left to right. An exception from any of them stops construction
        // and reaches the caller.
        return newInstance(this.sourceIdProvider.get(), this.sourceProviderProvider.get(), this.audioQualityMapperProvider.get(), this.sourceEventReporterProvider.get(), this.trackGroupResolverProvider.get());
    }
}
