/*
 * Provider that creates a SourceStateStore2 for the source id its provider yields. get() reads the
 * id and builds a new state on each call, while newInstance does the same from an id already
 * known.
 */
package com.bitmovin.player.core.state;

/**
 * Builds the empty state of one source, keyed by the source id that the source's part of the
 * graph is created with. Each get() gives a new state; the graph memoizes it per source.
 */
public final class SourceStateFactory implements javax.inject.Provider<SourceStateStore2> {
    /**
     * Read anew on every get(); the id is passed straight to the new state.
     */
    private final javax.inject.Provider<String> sourceIdProvider;

    public SourceStateFactory(javax.inject.Provider<String> sourceIdProvider) {
        this.sourceIdProvider = sourceIdProvider;
    }

    @Override // javax.inject.Provider
    public SourceStateStore2 get() {
        return newInstance(this.sourceIdProvider.get());
    }

    public static SourceStateFactory create(javax.inject.Provider<String> sourceIdProvider) {
        return new SourceStateFactory(sourceIdProvider);
    }

    public static SourceStateStore2 newInstance(String sourceId) {
        return new SourceStateStore2(sourceId);
    }
}
