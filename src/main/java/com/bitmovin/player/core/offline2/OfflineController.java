/*
 * Contract for an offline controller. It exposes its OfflineContentOptions, turns options into
 * Media3 DownloadRequests and track ids, reports prepared and completed state as booleans,
 * forwards events to the OfflineCallback given to setCallback, and is torn down by release.
 */
package com.bitmovin.player.core.offline2;

import androidx.media3.exoplayer.offline.DownloadRequest;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import java.util.List;

public interface OfflineController {

    OfflineContentOptions getOptions();

    void release();

    List<DownloadRequest> createDownloadRequests(OfflineContentOptions options);

    List<String> getTrackIds(OfflineContentOptions options);

    boolean onPrepared2();

    boolean onCompleted();

    void setCallback(OfflineCallback callback);
}
