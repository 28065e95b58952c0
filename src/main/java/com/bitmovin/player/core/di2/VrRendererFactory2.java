package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.vr.VrRenderer;

/**
 * Stateless singleton factory that delegates to VrRendererFactory.
 */
public final class VrRendererFactory2 implements javax.inject.Provider<VrRenderer> {

    public static final class InstanceHolder {
        private static final VrRendererFactory2 INSTANCE = new VrRendererFactory2();

        public static VrRendererFactory2 getInstance() {
            return INSTANCE;
        }
    }

    public static VrRendererFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static VrRenderer provideVrRenderer() {
        // Unlike the other singleton factories, there is no checkNotNullFromProvides check here, so whatever the
        // delegate returns is passed on as is.
        return VrRendererFactory.VrRendererFactoryCompanion.createVrRenderer();
    }

    @Override // javax.inject.Provider
    public VrRenderer get() {
        return provideVrRenderer();
    }
}
