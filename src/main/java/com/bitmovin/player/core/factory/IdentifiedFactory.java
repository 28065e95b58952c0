/*
 * Builds TrackSelectionController objects from a source id string and a PlayerStore2. get()
 * resolves both providers on every call and forwards the values, in that order, to the static
 * create that does the construction, while the provider-taking create only wraps them in a new
 * factory.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.state.PlayerStore2;

public final class IdentifiedFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;

    public IdentifiedFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider) {
        this.idProvider = idProvider;
        this.playerStore2Provider = playerStore2Provider;
    }

    @Override // javax.inject.Provider
    public TrackSelectionController get() {
        return create(this.idProvider.get(), this.playerStore2Provider.get());
    }

    public static IdentifiedFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider) {
        return new IdentifiedFactory(idProvider, playerStore2Provider);
    }

    /**
     * Direct path for callers that already hold the values; sourceId comes first, matching what
     * get() reads from idProvider.
     */
    public static TrackSelectionController create(String sourceId, PlayerStore2 playerStore2) {
        return new TrackSelectionController(sourceId, playerStore2);
    }
}
