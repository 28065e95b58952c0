/*
 * Assembles a DefaultDateRangeMetadataTranslator from eight dependencies, each behind its own
 * javax.inject.Provider, among them a source ID string, the player store and engine, a
 * MetadataHolder schedule and a DateRangeMetadataParser. get pulls all eight and passes them to
 * newInstance, which calls the translator constructor, so each get call yields a new translator.
 * The parser slot is typed DateRangeMetadataParser, while ControllerFactory returns
 * DefaultDateRangeMetadataParser.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.state.PlayerStore2;

public final class SessionFactory implements javax.inject.Provider {
    /**
     * This is the only Provider<String> here, and the String type carries no meaning of its own.
     * Any String supplied through this slot is taken as the source ID.
     */
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<DateRangeMetadataParser> dateRangeMetadataParserProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> scheduleProvider;
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider;

    /**
     * Constructor order differs from field order. The store provider is the third parameter but
     * the fourth field, and the parser provider is the seventh parameter but the fifth field.
     */
    public SessionFactory(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> scheduleProvider, javax.inject.Provider<DateRangeMetadataParser> dateRangeMetadataParserProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.scheduleProvider = scheduleProvider;
        this.dateRangeMetadataParserProvider = dateRangeMetadataParserProvider;
        this.sourceEventReporterProvider = sourceEventReporterProvider;
    }

    /**
     * Arguments are evaluated left to right, so the providers are invoked in the order listed. If
     * one throws, the providers after it are not called and no translator is built.
     */
    @Override
    public DefaultDateRangeMetadataTranslator get() {
        // Each field is named after what it supplies; the String is the source ID. Match each
        // argument by type against the newInstance signature, not by name.
        return newInstance(this.sourceIdProvider.get(), this.scopeProvider.get(), this.playerStoreProvider.get(), this.sourceEventEmitterProvider.get(), this.playerEngineProvider.get(), this.scheduleProvider.get(), this.dateRangeMetadataParserProvider.get(), this.sourceEventReporterProvider.get());
    }

    /**
     * Same as the constructor, and returns a new SessionFactory on every call.
     */
    public static SessionFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> scheduleProvider, javax.inject.Provider<DateRangeMetadataParser> dateRangeMetadataParserProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider) {
        return new SessionFactory(sourceIdProvider, scopeProvider, playerStoreProvider, sourceEventEmitterProvider, playerEngineProvider, scheduleProvider, dateRangeMetadataParserProvider, sourceEventReporterProvider);
    }

    /**
     * Calls the translator constructor directly, with no provider lookups and no null checks in
     * this method.
     */
    public static DefaultDateRangeMetadataTranslator newInstance(String sourceId, ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine, MutableSchedule<MetadataHolder> mutableSchedule, DateRangeMetadataParser dateRangeMetadataParser, SourceEventReporter sourceEventReporter) {
        return new DefaultDateRangeMetadataTranslator(sourceId, scopeProvider, playerStore2, sourceEventEmitterInterface, playerEngine, mutableSchedule, dateRangeMetadataParser, sourceEventReporter);
    }
}
