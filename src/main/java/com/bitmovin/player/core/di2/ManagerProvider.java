package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.impression.ImpressionService;

/**
 * Returns the ImpressionService held by MetadataProvider through getMetadataStore.
 */
public final class ManagerProvider implements javax.inject.Provider<ImpressionService> {
    private final MetadataProvider holder;

    public ManagerProvider(MetadataProvider metadataProvider) {
        this.holder = metadataProvider;
    }

    public static ImpressionService provideManager(MetadataProvider metadataProvider) {
        // The getter name does not describe the returned type, and no checkNotNullFromProvides check is applied.
        return metadataProvider.getMetadataStore();
    }

    @Override // javax.inject.Provider
    public ImpressionService get() {
        // The holder is queried on every call; nothing is cached here.
        return provideManager(this.holder);
    }

    public static ManagerProvider create(MetadataProvider metadataProvider) {
        return new ManagerProvider(metadataProvider);
    }
}
