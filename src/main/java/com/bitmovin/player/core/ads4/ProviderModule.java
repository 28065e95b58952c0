/*
 * Supplies LinearAdEventTracker objects through a Dagger factory that is itself one lazily created
 * shared instance, while each get() builds a new tracker with no dependencies.
 */
package com.bitmovin.player.core.ads4;

public final class ProviderModule implements dagger.internal.Factory<LinearAdEventTracker> {

    public static final class Holder {
        /**
         * The JVM initializes Holder only on first access, so INSTANCE is created lazily and
         * exactly once, without explicit locking.
         */
        private static final ProviderModule INSTANCE = new ProviderModule();

        public static ProviderModule getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderModule getInstance() {
        return Holder.getInstance();
    }

    @Override
    public LinearAdEventTracker get() {
        // Returns a new tracker on every call. The singleton is the factory, not the tracker.
        return ProviderModule.createSession();
    }

    public static LinearAdEventTracker createSession() {
        return new LinearAdEventTracker();
    }
}
