/*
 * Builds a DefaultDateRangeMetadataParser from a DateRangeTagParser and a
 * DateRangeDurationResolver, each taken from its own javax.inject.Provider. Every get call pulls
 * both values and constructs a new parser through newInstance.
 */
package com.bitmovin.player.core.daterange;

public final class ControllerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<DateRangeDurationResolver> durationResolverProvider;
    private final javax.inject.Provider<DateRangeTagParser> tagParserProvider;

    /**
     * The tag parser provider comes first here, although the fields declare the resolver first.
     * newInstance and the parser constructor keep this tag-parser-first order.
     */
    public ControllerFactory(javax.inject.Provider<DateRangeTagParser> tagParserProvider, javax.inject.Provider<DateRangeDurationResolver> durationResolverProvider) {
        this.tagParserProvider = tagParserProvider;
        this.durationResolverProvider = durationResolverProvider;
    }

    @Override
    public DefaultDateRangeMetadataParser get() {
        return newInstance(this.tagParserProvider.get(), this.durationResolverProvider.get());
    }

    public static ControllerFactory create(javax.inject.Provider<DateRangeTagParser> tagParserProvider, javax.inject.Provider<DateRangeDurationResolver> durationResolverProvider) {
        return new ControllerFactory(tagParserProvider, durationResolverProvider);
    }

    public static DefaultDateRangeMetadataParser newInstance(DateRangeTagParser dateRangeTagParser, DateRangeDurationResolver dateRangeDurationResolver) {
        return new DefaultDateRangeMetadataParser(dateRangeTagParser, dateRangeDurationResolver);
    }
}
