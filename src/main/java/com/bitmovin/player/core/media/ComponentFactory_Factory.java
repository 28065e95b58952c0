/*
 * Dependency-injection provider for ComponentFactory. create returns a new provider, and get and
 * newInstance each build a fresh instance with no arguments.
 */
package com.bitmovin.player.core.media;

/**
 * Gives a new ComponentFactory on each get(); the factory holds no state.
 */
public final class ComponentFactory_Factory implements javax.inject.Provider {
    public static ComponentFactory_Factory create() {
        return new ComponentFactory_Factory();
    }

    @Override
    public ComponentFactory get() {
        return newInstance();
    }

    public static ComponentFactory newInstance() {
        return new ComponentFactory();
    }
}
