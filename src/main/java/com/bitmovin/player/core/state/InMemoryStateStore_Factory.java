/*
 * Provider that returns a new InMemoryStateStore on each get(). create() hands out one shared
 * factory instance, held in InstanceHolder and built on first access, since the factory itself has
 * no state.
 */
package com.bitmovin.player.core.state;

/**
 * Supplies a new, empty InMemoryStateStore on every get(); the player graph keeps one per player.
 */
public final class InMemoryStateStore_Factory implements javax.inject.Provider {
    public static final class InstanceHolder {
        private static final InMemoryStateStore_Factory INSTANCE = new InMemoryStateStore_Factory();

        public static InMemoryStateStore_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static InMemoryStateStore_Factory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Takes no dependencies, so newInstance and get() do the same thing.
     */
    public static InMemoryStateStore newInstance() {
        return new InMemoryStateStore();
    }

    @Override
    public InMemoryStateStore get() {
        return newInstance();
    }
}
