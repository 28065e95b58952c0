/*
 * Callback for an offline job's lifecycle: preparation, progress reported as a float, errors
 * carrying an OfflineErrorCode, completion, suspension and resumption.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

public interface OfflineCallback {

    void onPrepared2();

    void onProgress(float progress);

    void onError(OfflineErrorCode code, String message, Exception e);

    void onCompleted();
    void onSuspended();
    void onResumed();
}
