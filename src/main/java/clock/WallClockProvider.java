package clock;

import javax.inject.Provider;

/**
 * A provider that creates a new {@link WallClockSource} on each call.
 * A shared provider instance is available through {@link InstanceHolder#INSTANCE}.
 */
public final class WallClockProvider implements Provider {
    /**
     * Returns a fresh WallClockSource on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        return new WallClockSource();
    }

    public static final class InstanceHolder {
        /**
         * Shared instance of the provider, created when this holder class is first used.
         */
        public static final WallClockProvider INSTANCE = new WallClockProvider();
    }
}
