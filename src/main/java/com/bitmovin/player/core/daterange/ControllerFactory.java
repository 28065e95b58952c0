package com.bitmovin.player.core.daterange;

/**
 * Stores providers rather than values. Both dependencies are fetched again on every get(), so each
 * parser receives whatever the providers return at that moment.
 */
public final class ControllerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<DateRangeDurationResolver> configProvider;
    private final javax.inject.Provider<DateRangeTagParser> sourceProvider;

    /**
     * The tag-parser provider comes first here, matching newInstance, even though the fields are
     * declared in the opposite order.
     */
    public ControllerFactory(javax.inject.Provider<DateRangeTagParser> provider, javax.inject.Provider<DateRangeDurationResolver> provider2) {
        this.sourceProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public DefaultDateRangeMetadataParser get() {
        // Argument order must match the constructor of DefaultDateRangeMetadataParser: tag parser
        // first, then duration resolver.
        return newInstance(this.sourceProvider.get(), this.configProvider.get());
    }

    public static ControllerFactory create(javax.inject.Provider<DateRangeTagParser> provider, javax.inject.Provider<DateRangeDurationResolver> provider2) {
        return new ControllerFactory(provider, provider2);
    }

    public static DefaultDateRangeMetadataParser newInstance(DateRangeTagParser dateRangeTagParser, DateRangeDurationResolver dateRangeDurationResolver) {
        return new DefaultDateRangeMetadataParser(dateRangeTagParser, dateRangeDurationResolver);
    }
}
