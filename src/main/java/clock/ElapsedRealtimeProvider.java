package clock;

import javax.inject.Provider;

/**
 * A provider that creates a new {@link ElapsedRealtimeSource} on each call.
 * A shared provider instance is available through {@link InstanceHolder#INSTANCE}.
 */
public final class ElapsedRealtimeProvider implements Provider {
    /**
     * Returns a fresh ElapsedRealtimeSource on every call, so callers never share an instance.
     */
    @Override
    public final Object get() {
        return new ElapsedRealtimeSource();
    }

    public static final class InstanceHolder {
        /**
         * Shared instance of the provider, created when this holder class is first used.
         */
        public static final ElapsedRealtimeProvider INSTANCE = new ElapsedRealtimeProvider();
    }
}
