/*
 * Produces ComponentFactory objects through one shared factory instance held in a nested holder
 * class, which Java initializes on the first getInstance() call; get() still constructs a new
 * ComponentFactory each time.
 */
package com.bitmovin.player.core.thumbnail;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {

    public static final class SingletonHolder {

        private static final ComponentProvider INSTANCE = new ComponentProvider();

        public static ComponentProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ComponentProvider getInstance() {
        return ComponentProvider.SingletonHolder.getInstance();
    }

    public static ComponentFactory create() {
        return new ComponentFactory();
    }

    @Override
    public ComponentFactory get() {
        return create();
    }
}
