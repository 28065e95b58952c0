/*
 * Extends the DASH media source so that a UtcResolver can supply the clock time, and so that live
 * start positions and manifest load errors are handled differently. DashSourceFactory builds the
 * source, then gives it the resolver and a base URL exclusion list. When a manifest finishes
 * loading while the resolver is set but unresolved, wrapWithUtcInjection swaps in a copy whose UTC
 * timing element carries the bitmovin:utc:injection marker, and resolveUtcTimingElement answers
 * that marker from the resolver. refreshSourceInfo wraps DashMediaSource.b_2 timelines as
 * UtcInjectedManifest with injectUtc applied. startLoadingManifest installs
 * TolerantManifestCallback, and createPeriod builds CustomDashPeriod objects.
 */
package com.bitmovin.player.core.dash;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.t_2;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.source.j_2;
import androidx.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.datasource2.ResultLoadable;
import com.bitmovin.player.core.errors.ConnectionErrors;

import i2.o_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import q2.s_2;

import y1.c0_2;

import z3.n_2;

public class CustomDashMediaSource extends DashMediaSource {

    public static final class DashSourceFactory extends DashMediaSource.Factory {
        /**
         * Copied into each source built here; true keeps the inherited start position adjustment
         * active in UtcInjectedManifest.
         */
        private boolean injectUtc = true;
        /**
         * Passed to the source's constructor, which hands it to setNotifyIntervalMs; it stays 5000
         * unless setFallbackDelay changes it.
         */
        private int fallbackDelayMs = 5000;
        /**
         * Stays null unless it is set; a null list leaves the source's own exclusion list
         * untouched.
         */
        @Nullable private h2.b_2 exclusionList = null;
        @Nullable private UtcResolver utcResolver;

        public DashSourceFactory(androidx.media3.exoplayer.dash.a_2.a_3 chunkSourceFactory, androidx.media3.datasource.a_2.a_3 manifestDataSourceFactory) {
            super(chunkSourceFactory, manifestDataSourceFactory);
        }

        /**
         * Like the other setters here, this affects only sources created after the call, because
         * createMediaSource reads the value when it builds each source.
         */
        public void setInjectUtc(boolean injectUtc) {
            this.injectUtc = injectUtc;
        }

        public void setBaseUrlExclusionList(h2.b_2 list) {
            this.exclusionList = list;
        }

        public void setUtcResolverSource(@Nullable UtcResolver resolver) {
            this.utcResolver = resolver;
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            // Fails at once when mediaItem.i is null, since its l list of stream keys is read
            // below.
            Objects.requireNonNull(mediaItem.i);
            androidx.media3.exoplayer.upstream.c_2.a_2 manifestParser = this.manifestParser;
            if (manifestParser == null) {
                manifestParser = new i2.d_2();
            }
            List streamKeys = mediaItem.i.l;
            // A non-empty key list wraps the chosen parser in s_2 together with those keys; an
            // empty list keeps the parser as it is.
            if (!streamKeys.isEmpty()) {
                manifestParser = new s_2(manifestParser, streamKeys);
            }
            z2.e_2.a_2 cmcdConfigurationFactory = this.cmcdConfigurationFactory;
            if (cmcdConfigurationFactory != null) {
                cmcdConfigurationFactory.a();
            }

            // The source is built first and is given the resolver and the exclusion list before it
            // is returned, so both are in place for any manifest load started later.
            DashMediaSource source = new CustomDashMediaSource(mediaItem, null, manifestDataSourceFactory,
                    manifestParser, chunkSourceFactory, compositeSequenceableLoaderFactory,
                    null, drmSessionManagerProvider.get(mediaItem), loadErrorHandlingPolicy,
                    subtitleParserFactory, fallbackTargetLiveOffsetMs, fallbackDelayMs,
                    injectUtc, minLiveStartPositionUs);

            ((CustomDashMediaSource)source).setUtcResolver(utcResolver);
            if (exclusionList != null)
                CustomDashMediaSource.withBaseUrlExclusionList((CustomDashMediaSource)source, exclusionList);
            return source;
        }

        public void setFallbackDelay(int fallbackDelay) {
            this.fallbackDelayMs = fallbackDelay;
        }
    }
    
    /**
     * Read by refreshSourceInfo to decide whether UtcInjectedManifest keeps the inherited start
     * position adjustment.
     */
    private boolean injectUtc;
    /**
     * May be null; then manifests are never rewritten and UTC timing always goes to the inherited
     * resolution.
     */
    private UtcResolver utcResolver;

    /**
     * Supplies the UTC time. isResolved tells whether getUtcTimestamp already holds a usable
     * value; while it does not, loaded manifests get the injection marker.
     */
    public interface UtcResolver {
        public boolean isResolved();
        public long getUtcTimestamp();
    }

    public class TolerantManifestCallback extends DashMediaSource.e_2 {
        @Override
        public Loader.b_2 onLoadError(
                androidx.media3.exoplayer.upstream.c_2<i2.c_2> loadable,
                long elapsedRealtimeMs,
                long loadDurationMs,
                IOException error,
                int errorCount) {
            // When ConnectionErrors.hasAnyCause accepts the error, Loader.e is returned straight
            // away; any other error gets the inherited decision.
            if (ConnectionErrors.hasAnyCause(error)) {
                return Loader.e;
            }
            return super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    /**
     * Timeline copy whose default start position adjustment can be switched off; refreshSourceInfo
     * creates it and sets the switch.
     */
    public class UtcInjectedManifest extends DashMediaSource.b_2 {
        private boolean utcEnabled = true;

        /**
         * Copies every window field from the given timeline, so the copy describes the same
         * window.
         */
        public UtcInjectedManifest(DashMediaSource.b_2 base) {
            this(base.presentationStartTimeMs, base.windowStartTimeMs, base.elapsedRealtimeEpochOffsetMs,
                    base.firstPeriodId, base.offsetInFirstPeriodUs, base.windowDurationUs,
                    base.windowDefaultStartPositionUs, base.manifest, base.mediaItem);
        }

        public UtcInjectedManifest(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, int firstPeriodId, long offsetInFirstPeriodUs, long windowDurationUs, long windowDefaultStartPositionUs, i2.c_2 manifest, MediaItem mediaItem) {
            super(presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, firstPeriodId, offsetInFirstPeriodUs, windowDurationUs, windowDefaultStartPositionUs, manifest, mediaItem, manifest.d ? mediaItem.j : null);
        }

        public void setUtcEnabled(boolean enabled) {
            this.utcEnabled = enabled;
        }

        @Override
        public long getAdjustedWindowDefaultStartPositionUs(long defaultPositionUs) {
            // When enabled, the inherited adjustment applies unchanged.
            if (utcEnabled) {
                return super.getAdjustedWindowDefaultStartPositionUs(defaultPositionUs);
            }

            long windowDefaultStartPositionUs = this.windowDefaultStartPositionUs;
            // If the manifest's d flag is false, the stored start position is returned and
            // defaultPositionUs is ignored.
            if (!manifest.d) {
                return windowDefaultStartPositionUs;
            }
            // A positive defaultPositionUs is added to the stored start. For example, a start of
            // 10_000_000 us plus 5_000_000 us gives 15_000_000 us, which returns
            // -9223372036854775807L for a 12_000_000 us window and 15_000_000 for a 20_000_000 us
            // window. A zero or negative value leaves the start as it is.
            if (defaultPositionUs > 0) {
                windowDefaultStartPositionUs += defaultPositionUs;
                if (windowDefaultStartPositionUs > windowDurationUs) {
                    return -9223372036854775807L;
                }
            }
            return windowDefaultStartPositionUs;
        }
    }

    /**
     * Passes everything except fallbackDelay and injectUtc to DashMediaSource; fallbackDelay
     * becomes the manifest notify interval through setNotifyIntervalMs.
     */
    public CustomDashMediaSource(
            MediaItem mediaItem,
            i2.c_2 manifest,
            androidx.media3.datasource.a_2.a_3 manifestDataSourceFactory,
            androidx.media3.exoplayer.upstream.c_2.a_2<? extends i2.c_2> manifestParser,
            androidx.media3.exoplayer.dash.a_2.a_3 chunkSourceFactory,
            u2.d_2 compositeSequenceableLoaderFactory,
            z2.e_2 cmcdConfiguration,
            androidx.media3.exoplayer.drm.c_2 drmSessionManager,
            androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy,
            n_2.a_2 subtitleParserFactory,
            long fallbackTargetLiveOffsetMs,
            int fallbackDelay,
            boolean injectUtc,
            long minLiveStartPositionUs
    ) {
        super(
                mediaItem,
                manifest,
                manifestDataSourceFactory,
                manifestParser,
                chunkSourceFactory,
                compositeSequenceableLoaderFactory,
                cmcdConfiguration,
                drmSessionManager,
                loadErrorHandlingPolicy,
                subtitleParserFactory,
                fallbackTargetLiveOffsetMs,
                minLiveStartPositionUs
        );

        this.injectUtc = injectUtc;
        this.setNotifyIntervalMs(fallbackDelay);
    }

    /**
     * Assigns DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS, a field not declared in this class, so the
     * value holds wherever inherited code reads that field.
     */
    public void setNotifyIntervalMs(int interval) {
        DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS = interval;
    }

    public void setUtcResolver(@Nullable UtcResolver resolver) {
        this.utcResolver = resolver;
    }

    /**
     * Static, so the factory can set the inherited exclusion list from outside; it returns the
     * list it was given.
     */
    public static h2.b_2 withBaseUrlExclusionList(CustomDashMediaSource c, h2.b_2 exclusionList) {
        c.baseUrlExclusionList = exclusionList;
        return exclusionList;
    }

    @Override
    public androidx.media3.exoplayer.source.h_2 createPeriod(androidx.media3.exoplayer.source.i.b_2 id, z2.b_2 allocator, long startPositionUs) {
        // Builds our own period subclass instead of the default one.
        int periodIndex = (Integer) id.a - firstPeriodId;
        j_2.a_2 mediaSourceEventDispatcher =
                createEventDispatcher(id);
        androidx.media3.exoplayer.drm.b_2.a_2 drmEventDispatcher = createDrmEventDispatcher(id);

        CustomDashPeriod period = new CustomDashPeriod(
                firstPeriodId + periodIndex,
                manifest,
                baseUrlExclusionList,
                periodIndex,
                chunkSourceFactory,
                mediaTransferListener,
                null,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorHandlingPolicy,
                mediaSourceEventDispatcher,
                elapsedRealtimeOffsetMs,
                manifestLoadErrorThrower,
                allocator,
                compositeSequenceableLoaderFactory,
                playerEmsgCallback,
                getPlayerId(),
                subtitleParserFactory
        );

        // Recorded in the inherited periodsById map under the id it was created with.
        periodsById.put(period.id, period);
        return period;
    }

    @Override
    public void onManifestLoadCompleted(androidx.media3.exoplayer.upstream.c_2<i2.c_2> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The loadable may be replaced by a copy that carries the injected UTC timing before the
        // inherited handling sees it.
        super.onManifestLoadCompleted(wrapWithUtcInjection(loadable), elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public void refreshSourceInfo(t_2 timeline) {
        // Only DashMediaSource.b_2 timelines are wrapped; any other timeline passes through
        // untouched.
        if (!(timeline instanceof DashMediaSource.b_2)) {
            super.refreshSourceInfo(timeline);
            return;
        }

        // An already wrapped timeline is reused rather than wrapped twice, and injectUtc is
        // applied again on every refresh.
        if (!(timeline instanceof UtcInjectedManifest))
            timeline = new UtcInjectedManifest((DashMediaSource.b_2)timeline);
        ((UtcInjectedManifest)timeline).setUtcEnabled(injectUtc);

        super.refreshSourceInfo(timeline);
    }

    @Override
    public void resolveUtcTimingElement(o_2 element) {
        // The resolver answers when it is already resolved, or when c0_2.a returns true for the
        // marker string and the element's a field; in the second case getUtcTimestamp is called
        // even though isResolved was false. With no resolver, the inherited resolution runs.
        if (utcResolver != null && (utcResolver.isResolved() || c0_2.a("bitmovin:utc:injection", element.a))) {
            onUtcTimestampResolved(utcResolver.getUtcTimestamp());
            return;
        }
        super.resolveUtcTimingElement(element);
    }

    @Override
    public void startLoadingManifest() {
        // Installed before the inherited load begins; the instanceof check keeps a repeated call
        // from replacing the callback again.
        if (!(manifestCallback instanceof TolerantManifestCallback))
            manifestCallback = new TolerantManifestCallback();
        super.startLoadingManifest();
    }

    private androidx.media3.exoplayer.upstream.c_2<i2.c_2> wrapWithUtcInjection(
            androidx.media3.exoplayer.upstream.c_2<i2.c_2> loadable
    ) {
        // Returns the loadable untouched when there is no resolver, when the resolver already has
        // a time, or when the loadable has no result.
        if (utcResolver == null || utcResolver.isResolved() || loadable.getResult() == null)
            return loadable;

        // ResultLoadable wraps the original so its result can be replaced by a manifest copy whose
        // UTC timing holds the marker with an empty value, which resolveUtcTimingElement looks
        // for.
        ResultLoadable<i2.c_2> wrappedLoadable = new ResultLoadable<>(loadable);
        wrappedLoadable.setResult(ManifestUtils.withUtcTiming((i2.c_2) wrappedLoadable.getResult(), new o_2("bitmovin:utc:injection", "")));
        return wrappedLoadable;
    }
}
