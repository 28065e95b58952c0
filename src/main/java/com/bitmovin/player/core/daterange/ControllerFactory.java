package com.bitmovin.player.core.daterange;

/**
 * Stores providers rather than values. Both dependencies are fetched again on every get(), so each
 * parser receives whatever the providers return at that moment.
 */
public final class ControllerFactory implements to.c_2 {
    private final pq.a_2<DateRangeDurationResolver> configProvider;
    private final pq.a_2<DateRangeTagParser> sourceProvider;

    /**
     * The tag-parser provider comes first here, matching newInstance, even though the fields are
     * declared in the opposite order.
     */
    public ControllerFactory(pq.a_2<DateRangeTagParser> provider, pq.a_2<DateRangeDurationResolver> provider2) {
        this.sourceProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public DefaultDateRangeMetadataParser get() {
        // Argument order must match the constructor of DefaultDateRangeMetadataParser: tag parser
        // first, then duration resolver.
        return newInstance(this.sourceProvider.get(), this.configProvider.get());
    }

    public static ControllerFactory create(pq.a_2<DateRangeTagParser> provider, pq.a_2<DateRangeDurationResolver> provider2) {
        return new ControllerFactory(provider, provider2);
    }

    public static DefaultDateRangeMetadataParser newInstance(DateRangeTagParser dateRangeTagParser, DateRangeDurationResolver dateRangeDurationResolver) {
        return new DefaultDateRangeMetadataParser(dateRangeTagParser, dateRangeDurationResolver);
    }
}
