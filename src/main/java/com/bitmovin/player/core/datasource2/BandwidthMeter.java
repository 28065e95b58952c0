/*
 * Lets callers overwrite this bandwidth meter's bitrate estimate and a sliding-percentile setting,
 * each write taken under the instance's lock.
 */
package com.bitmovin.player.core.datasource2;

public class BandwidthMeter extends z2.i {
    public BandwidthMeter() {
        super(new z2.i.b_2(null));
    }

    public synchronized void setBitrateEstimate(long bitrateEstimate) {
        this.bitrateEstimate = bitrateEstimate;
    }

    public synchronized void setSlidingWindowSize(int maxSize) {
        this.slidingPercentile.a = maxSize;
    }
}
