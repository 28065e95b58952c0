package com.bitmovin.player.core.exoplayer;

/**
 * Stateless provider kept as a single shared instance, yet each get() still returns a new
 * BufferingLoadControl.
 */
public final class SingletonProvider implements javax.inject.Provider {

    /**
     * Holder class defers creating the instance until first use, with thread safety from class
     * initialization.
     */
    public static final class Holder {
        private static final SingletonProvider instance = new SingletonProvider();

        public static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return Holder.getInstance();
    }

    public static BufferingLoadControl createState() {
        return new BufferingLoadControl();
    }

    @Override
    public BufferingLoadControl get() {
        return createState();
    }
}
