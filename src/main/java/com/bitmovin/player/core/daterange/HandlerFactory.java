/*
 * Wraps an AttributesParser provider so that each get call builds a new DefaultDateRangeTagParser
 * around the AttributesParser it pulls. newInstance does the same from a ready AttributesParser,
 * and create matches the constructor.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.core.media.AttributesParser;

public final class HandlerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<AttributesParser> attributesParserProvider;

    public HandlerFactory(javax.inject.Provider<AttributesParser> attributesParserProvider) {
        this.attributesParserProvider = attributesParserProvider;
    }

    @Override
    public DefaultDateRangeTagParser get() {
        // If the AttributesParser provider throws, the exception leaves get and no tag parser is
        // built.
        return newInstance(this.attributesParserProvider.get());
    }

    public static HandlerFactory create(javax.inject.Provider<AttributesParser> attributesParserProvider) {
        return new HandlerFactory(attributesParserProvider);
    }

    public static DefaultDateRangeTagParser newInstance(AttributesParser attributesParser) {
        return new DefaultDateRangeTagParser(attributesParser);
    }
}
