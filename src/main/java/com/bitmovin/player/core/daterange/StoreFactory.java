/*
 * Hands out DefaultDateRangeDurationResolver objects, which need no dependencies. The factory
 * itself is one shared instance, while get and createStore build a new resolver on every call.
 */
package com.bitmovin.player.core.daterange;

public final class StoreFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does exactly once.
         */
        private static final StoreFactory instance = new StoreFactory();

        public static StoreFactory getInstance() {
            return instance;
        }
    }

    public static StoreFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static StoreFactory create() {
        return getInstance();
    }

    public static DefaultDateRangeDurationResolver createStore() {
        return new DefaultDateRangeDurationResolver();
    }

    @Override
    public DefaultDateRangeDurationResolver get() {
        return createStore();
    }
}
