/*
 * Produces the cast-package PlayerEventEmitter, whose constructor takes a ScopeProvider, a
 * PlayerStateHolder, the events-package PlayerEventEmitter and a CastContext. get() resolves the
 * four providers in field order and delegates to provide.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStateHolder;

/**
 * The bound type is written in full because a single-type import shadows a class of the same
 * simple name in the current package. Without the qualifier, this would become a factory for the
 * events-package emitter.
 */
public final class PlayerEventEmitterFactory implements dagger.internal.Factory<com.bitmovin.player.core.cast.PlayerEventEmitter> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider;
    /**
     * The events-package emitter, passed as the third constructor argument of the cast-package
     * one.
     */
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<CastContext> castContextProvider;

    public PlayerEventEmitterFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<CastContext> castContextProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStateHolderProvider = playerStateHolderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.castContextProvider = castContextProvider;
    }

    @Override // javax.inject.Provider
    public com.bitmovin.player.core.cast.PlayerEventEmitter get() {
        return provide(this.scopeProvider.get(), this.playerStateHolderProvider.get(), this.playerEventEmitterProvider.get(), this.castContextProvider.get());
    }

    public static PlayerEventEmitterFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<CastContext> castContextProvider) {
        return new PlayerEventEmitterFactory(scopeProvider, playerStateHolderProvider, playerEventEmitterProvider, castContextProvider);
    }

    /**
     * The parameter named playerEventEmitter is the events-package emitter, and the result is the
     * cast-package one; changing the imports would silently swap which type each refers to.
     */
    public static com.bitmovin.player.core.cast.PlayerEventEmitter provide(ScopeProvider scopeProvider, PlayerStateHolder playerStateHolder, PlayerEventEmitter playerEventEmitter, CastContext castContext) {
        return new com.bitmovin.player.core.cast.PlayerEventEmitter(scopeProvider, playerStateHolder, playerEventEmitter, castContext);
    }
}
