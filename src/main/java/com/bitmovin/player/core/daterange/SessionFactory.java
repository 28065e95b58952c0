package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new DefaultDateRangeMetadataTranslator per get(), pulling all eight dependencies from
 * their providers at that moment.
 */
public final class SessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> sessionIdProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> trackProvider;
    private final javax.inject.Provider<PlayerStore2> clockProvider;
    private final javax.inject.Provider<DateRangeMetadataParser> controllerProvider;
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> busProvider;
    private final javax.inject.Provider<SourceEventReporter> statsProvider;

    /**
     * Parameter order is store before event emitter and parser seventh. It differs from the field
     * declaration order, and create and newInstance repeat the same order, so any reordering must
     * change all three together.
     */
    public SessionFactory(javax.inject.Provider<String> provider, javax.inject.Provider<ScopeProvider> provider2, javax.inject.Provider<PlayerStore2> provider3, javax.inject.Provider<SourceEventEmitterInterface> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<MutableSchedule<MetadataHolder>> provider6, javax.inject.Provider<DateRangeMetadataParser> provider7, javax.inject.Provider<SourceEventReporter> provider8) {
        this.sessionIdProvider = provider;
        this.scopeProvider = provider2;
        this.clockProvider = provider3;
        this.trackProvider = provider4;
        this.analyticsProvider = provider5;
        this.busProvider = provider6;
        this.controllerProvider = provider7;
        this.statsProvider = provider8;
    }

    @Override
    public DefaultDateRangeMetadataTranslator get() {
        // Field names do not describe their contents, for example clockProvider holds the
        // PlayerStore2 provider. Match each argument by type against the newInstance signature,
        // not by name.
        return newInstance(this.sessionIdProvider.get(), this.scopeProvider.get(), this.clockProvider.get(), this.trackProvider.get(), this.analyticsProvider.get(), this.busProvider.get(), this.controllerProvider.get(), this.statsProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<String> provider, javax.inject.Provider<ScopeProvider> provider2, javax.inject.Provider<PlayerStore2> provider3, javax.inject.Provider<SourceEventEmitterInterface> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<MutableSchedule<MetadataHolder>> provider6, javax.inject.Provider<DateRangeMetadataParser> provider7, javax.inject.Provider<SourceEventReporter> provider8) {
        return new SessionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Positional pass-through to the translator constructor. The String comes first, and since it
     * is the only String, a misplaced argument of another type fails to compile.
     */
    public static DefaultDateRangeMetadataTranslator newInstance(String str, ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine, MutableSchedule<MetadataHolder> mutableSchedule, DateRangeMetadataParser dateRangeMetadataParser, SourceEventReporter sourceEventReporter) {
        return new DefaultDateRangeMetadataTranslator(str, scopeProvider, playerStore2, sourceEventEmitterInterface, playerEngine, mutableSchedule, dateRangeMetadataParser, sourceEventReporter);
    }
}
