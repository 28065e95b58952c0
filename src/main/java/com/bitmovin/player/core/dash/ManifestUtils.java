/*
 * Copies a DASH manifest with a single change: its UTC timing element is replaced by the one
 * given.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement;

import java.util.ArrayList;

public final class ManifestUtils {
    public static DashManifest withUtcTiming(DashManifest manifest, UtcTimingElement utcTiming) {
        ArrayList<Period> periods = new ArrayList<>();
        // The period list is new but holds the same Period objects as the source manifest; every
        // other field is passed across as it is.
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            periods.add(manifest.getPeriod(i));
        }
        return new DashManifest(manifest.availabilityStartTimeMs, manifest.durationMs, manifest.minBufferTimeMs, manifest.dynamic,
                manifest.minUpdatePeriodMs, manifest.timeShiftBufferDepthMs, manifest.suggestedPresentationDelayMs, manifest.publishTimeMs, manifest.programInformation,
                utcTiming, manifest.serviceDescription, manifest.location, periods);
    }
}
