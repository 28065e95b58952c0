/*
 * Supplies DefaultImaAdsManagerProvider objects through one shared factory instance; the nested
 * holder class creates that instance on first use, while get() and the static create() build a new
 * DefaultImaAdsManagerProvider on every call.
 */
package com.bitmovin.player.core.ads2;

import dagger.internal.Factory;

public final class ControllerProvider implements Factory {

    public static final class SingletonHolder {

        private static final ControllerProvider INSTANCE = new ControllerProvider();

        public static ControllerProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ControllerProvider getInstance() {
        return ControllerProvider.SingletonHolder.getInstance();
    }

    public static DefaultImaAdsManagerProvider create() {
        return new DefaultImaAdsManagerProvider();
    }

    @Override
    public DefaultImaAdsManagerProvider get() {
        return create();
    }
}
