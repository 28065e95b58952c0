package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.CastSourceLoader;

/**
 * Factory that hands out the CastSourceLoader exposed by a held PlayerServiceAccessors; it keeps
 * no state besides that holder.
 */
public final class ComponentProvider implements javax.inject.Provider<CastSourceLoader> {
    private final PlayerServiceAccessors source;

    public ComponentProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.source = playerServiceAccessors;
    }

    public static CastSourceLoader provideComponent(PlayerServiceAccessors playerServiceAccessors) {
        // No null check here, unlike the factories that call checkNotNullFromProvides, so whatever the accessor
        // returns is passed on as is.
        return playerServiceAccessors.getCastSourceLoader();
    }

    @Override // javax.inject.Provider
    public CastSourceLoader get() {
        // Every call asks the holder again; nothing is cached in this factory.
        return provideComponent(this.source);
    }

    public static ComponentProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new ComponentProvider(playerServiceAccessors);
    }
}
