/*
 * Provider that assembles a VrSessionBinder from five dependencies: the event emitter, the source
 * provider, the orientation handler, the VrApi and the RendererHolder. The constructor and create
 * only store the five providers. get() queries each provider once, in declaration order, and hands
 * the values to newInstance, which also serves callers that hold the values directly. No result is
 * cached here, so a binder is shared only if the caller keeps it.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.orientation.OrientationHandler;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds a new VrSessionBinder on every get() call; the playlist graph memoizes it, so each
 * playlist binds its sources to the player's renderer once.
 */
public final class VrSessionBinderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<OrientationHandler> orientationHandler;
    private final javax.inject.Provider<VrApi> vrApi;
    /**
     * The RendererHolder comes from its own provider. If it and the one given to
     * ObservableVrApi_Factory return the same holder, both objects work with that holder.
     */
    private final javax.inject.Provider<RendererHolder> rendererHolder;

    public VrSessionBinderFactory(javax.inject.Provider<PlayerEventEmitter> eventEmitter,
            javax.inject.Provider<SourceProvider> sourceProvider,
            javax.inject.Provider<OrientationHandler> orientationHandler, javax.inject.Provider<VrApi> vrApi,
            javax.inject.Provider<RendererHolder> rendererHolder) {
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.orientationHandler = orientationHandler;
        this.vrApi = vrApi;
        this.rendererHolder = rendererHolder;
    }

    public static VrSessionBinderFactory create(javax.inject.Provider<PlayerEventEmitter> eventEmitter,
            javax.inject.Provider<SourceProvider> sourceProvider,
            javax.inject.Provider<OrientationHandler> orientationHandler, javax.inject.Provider<VrApi> vrApi,
            javax.inject.Provider<RendererHolder> rendererHolder) {
        return new VrSessionBinderFactory(eventEmitter, sourceProvider, orientationHandler, vrApi, rendererHolder);
    }

    /**
     * The argument order matches the VrSessionBinder constructor. All five parameter types are
     * distinct, so swapping two arguments fails to compile.
     */
    public static VrSessionBinder newInstance(PlayerEventEmitter eventEmitter, SourceProvider sourceProvider,
            OrientationHandler orientationHandler, VrApi vrApi, RendererHolder rendererHolder) {
        return new VrSessionBinder(eventEmitter, sourceProvider, orientationHandler, vrApi, rendererHolder);
    }

    @Override
    public VrSessionBinder get() {
        return newInstance(this.eventEmitter.get(), this.sourceProvider.get(), this.orientationHandler.get(),
                this.vrApi.get(), this.rendererHolder.get());
    }
}
