/*
 * Produces InMemoryThumbnailTimelineStore objects. The factory is one instance from a lazily
 * initialized holder class, but get() and create() construct a new store per call, so stores
 * obtained here are never the same object.
 */
package com.bitmovin.player.core.thumbnail;

import dagger.internal.Factory;

public final class HelperProvider implements Factory {

    public static final class SingletonHolder {

        private static final HelperProvider INSTANCE = new HelperProvider();

        public static HelperProvider getInstance() {
            return INSTANCE;
        }
    }

    public static HelperProvider getInstance() {
        return HelperProvider.SingletonHolder.getInstance();
    }

    public static InMemoryThumbnailTimelineStore create() {
        return new InMemoryThumbnailTimelineStore();
    }

    @Override
    public InMemoryThumbnailTimelineStore get() {
        return create();
    }
}
