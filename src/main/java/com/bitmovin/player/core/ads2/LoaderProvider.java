/*
 * Hands out ImaDependencyCreator objects, the type of PlayerCoreProvider's first dependency; the
 * factory is one instance kept in a nested holder class, but each get() builds a new object.
 */
package com.bitmovin.player.core.ads2;

import dagger.internal.Factory;

public final class LoaderProvider implements Factory {

    public static final class SingletonHolder {

        private static final LoaderProvider INSTANCE = new LoaderProvider();

        public static LoaderProvider getInstance() {
            return INSTANCE;
        }
    }

    public static LoaderProvider getInstance() {
        return LoaderProvider.SingletonHolder.getInstance();
    }

    public static ImaDependencyCreator create() {
        return new ImaDependencyCreator();
    }

    @Override
    public ImaDependencyCreator get() {
        return create();
    }
}
