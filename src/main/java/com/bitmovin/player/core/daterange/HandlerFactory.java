package com.bitmovin.player.core.daterange;

import com.bitmovin.player.core.media.AttributesParser;

/**
 * Holds a single AttributesParser provider and builds a new tag parser from it on every get().
 */
public final class HandlerFactory implements to.c_2 {
    private final pq.a_2<AttributesParser> inputProvider;

    public HandlerFactory(pq.a_2<AttributesParser> provider) {
        this.inputProvider = provider;
    }

    @Override
    public DefaultDateRangeTagParser get() {
        return newInstance(this.inputProvider.get());
    }

    public static HandlerFactory create(pq.a_2<AttributesParser> provider) {
        return new HandlerFactory(provider);
    }

    /**
     * Static route for callers that already hold an AttributesParser and need no provider.
     */
    public static DefaultDateRangeTagParser newInstance(AttributesParser attributesParser) {
        return new DefaultDateRangeTagParser(attributesParser);
    }
}
