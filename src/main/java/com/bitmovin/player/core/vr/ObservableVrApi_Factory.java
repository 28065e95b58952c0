/*
 * Provider that builds an ObservableVrApi from a PlayerEventEmitter, an OrientationHandler and a
 * RendererHolder. get() takes one value from each provider in that order and passes them to
 * newInstance. Callers that already hold the three values can call newInstance directly, and
 * create is a static alias for the constructor. The factory keeps only the providers, so those
 * providers decide whether instances are shared.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.orientation.OrientationHandler;

/**
 * Builds a new ObservableVrApi on each get() over the event emitter, the orientation handler and
 * the renderer holder.
 */
public final class ObservableVrApi_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;
    private final javax.inject.Provider<OrientationHandler> orientationHandlerProvider;
    /**
     * get() does not cache, so whether this API shares a renderer holder with other users depends
     * only on what this provider returns.
     */
    private final javax.inject.Provider<RendererHolder> rendererHolderProvider;

    public ObservableVrApi_Factory(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
            javax.inject.Provider<OrientationHandler> orientationHandlerProvider,
            javax.inject.Provider<RendererHolder> rendererHolderProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.orientationHandlerProvider = orientationHandlerProvider;
        this.rendererHolderProvider = rendererHolderProvider;
    }

    @Override
    public ObservableVrApi get() {
        // All three providers are queried on every get(), left to right, before the constructor
        // runs. If any of them throws, no ObservableVrApi is built.
        return newInstance(this.eventEmitterProvider.get(), this.orientationHandlerProvider.get(),
                this.rendererHolderProvider.get());
    }

    public static ObservableVrApi_Factory create(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
            javax.inject.Provider<OrientationHandler> orientationHandlerProvider,
            javax.inject.Provider<RendererHolder> rendererHolderProvider) {
        return new ObservableVrApi_Factory(eventEmitterProvider, orientationHandlerProvider, rendererHolderProvider);
    }

    public static ObservableVrApi newInstance(PlayerEventEmitter eventEmitter, OrientationHandler orientationHandler,
            RendererHolder rendererHolder) {
        return new ObservableVrApi(eventEmitter, orientationHandler, rendererHolder);
    }
}
