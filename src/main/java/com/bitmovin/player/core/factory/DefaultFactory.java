/*
 * Hands out CaptionLabelProvider objects that need no dependencies. One factory instance is shared
 * through the nested InstanceHolder, which the JVM initialises only on the first getInstance()
 * call, while get() builds a new CaptionLabelProvider on every call.
 */
package com.bitmovin.player.core.factory;

public final class DefaultFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        private static final DefaultFactory instance = new DefaultFactory();

        public static DefaultFactory getInstance() {
            return instance;
        }
    }

    public static DefaultFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CaptionLabelProvider create() {
        return new CaptionLabelProvider();
    }

    @Override // javax.inject.Provider
    public CaptionLabelProvider get() {
        return create();
    }
}
