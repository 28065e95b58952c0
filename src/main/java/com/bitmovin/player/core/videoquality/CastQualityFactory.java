/*
 * Creates TrackQualityProvider objects for dependency injection from four providers: a String
 * identifier, a source provider, a format support checker and a source event reporter. get()
 * resolves all four on each call and passes them to the instance-taking create, which is the only
 * call to the TrackQualityProvider constructor. The provider-taking create builds the factory from
 * positionally named providers.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.core.factory.FormatSupportChecker;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.errors.SourceEventReporter;

public final class CastQualityFactory implements dagger.internal.Factory<TrackQualityProvider> {
    /**
     * A plain String provider. Its value is passed through unchanged as the first
     * TrackQualityProvider constructor argument.
     */
    private final javax.inject.Provider<String> providerId;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<FormatSupportChecker> formatSupportChecker;
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporter;

    public CastQualityFactory(
        javax.inject.Provider<String> providerId,
        javax.inject.Provider<SourceProvider> sourceProvider,
        javax.inject.Provider<FormatSupportChecker> formatSupportChecker,
        javax.inject.Provider<SourceEventReporter> sourceEventReporter
    ) {
        this.providerId = providerId;
        this.sourceProvider = sourceProvider;
        this.formatSupportChecker = formatSupportChecker;
        this.sourceEventReporter = sourceEventReporter;
    }

    @Override
    public TrackQualityProvider get() {
        // All four providers are resolved per call, so every get() yields a separate
        // TrackQualityProvider.
        return CastQualityFactory.create(this.providerId.get(), this.sourceProvider.get(), this.formatSupportChecker.get(), this.sourceEventReporter.get());
    }

    public static CastQualityFactory create(
        javax.inject.Provider<String> provider,
        javax.inject.Provider<SourceProvider> provider2,
        javax.inject.Provider<FormatSupportChecker> provider3,
        javax.inject.Provider<SourceEventReporter> provider4
    ) {
        // provider through provider4 map in order to the identifier, source provider, format
        // checker and reporter.
        return new CastQualityFactory(provider, provider2, provider3, provider4);
    }

    public static TrackQualityProvider create(String providerId, SourceProvider sourceProvider, FormatSupportChecker formatSupportChecker, SourceEventReporter sourceEventReporter) {
        // The argument order is the same as the field order, so get() and direct callers build
        // identical objects from identical inputs.
        return new TrackQualityProvider(providerId, sourceProvider, formatSupportChecker, sourceEventReporter);
    }
}
