/*
 * Orders ScheduledAdItem values by the duration each resolves against one mutable threshold, with
 * nulls sorting first.
 */
package com.bitmovin.player.core.advertising;

import java.util.Comparator;

class LoadPriorityComparator implements Comparator<ScheduledAdItem> {
    private double threshold;

    public LoadPriorityComparator(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public int compare(ScheduledAdItem o1, ScheduledAdItem o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        // The difference is scaled by 1000 and truncated toward zero, so 2.0004 against 2.0 gives
        // (int) 0.4 = 0 and counts as a tie.
        return (int) ((o1.resolveDuration(this.threshold) - o2.resolveDuration(this.threshold)) * 1000.0d);
    }

    public double getThreshold() {
        return this.threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
}
