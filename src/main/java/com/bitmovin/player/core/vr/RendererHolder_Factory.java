/*
 * Provider that wraps a VrRenderer in a new RendererHolder each time get() is called, taking the
 * renderer from its provider at that moment. newInstance does the same for a renderer already at
 * hand.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrRenderer;

/**
 * Builds a new RendererHolder on each get(), holding the renderer that the provider gives first.
 */
public final class RendererHolder_Factory implements javax.inject.Provider {
    /**
     * Queried on every get(), not once at construction.
     */
    private final javax.inject.Provider<VrRenderer> vrRendererProvider;

    public RendererHolder_Factory(javax.inject.Provider<VrRenderer> vrRendererProvider) {
        this.vrRendererProvider = vrRendererProvider;
    }

    @Override
    public RendererHolder get() {
        return newInstance(this.vrRendererProvider.get());
    }

    public static RendererHolder_Factory create(javax.inject.Provider<VrRenderer> vrRendererProvider) {
        return new RendererHolder_Factory(vrRendererProvider);
    }

    public static RendererHolder newInstance(VrRenderer vrRenderer) {
        return new RendererHolder(vrRenderer);
    }
}
