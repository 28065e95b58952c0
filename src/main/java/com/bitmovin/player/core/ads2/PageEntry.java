/*
 * Pairs a ScheduledAdItem with the wall-clock time, in milliseconds since the epoch, at which the
 * entry was built.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.advertising.ScheduledAdItem;

class PageEntry {

    private ScheduledAdItem page;

    private long timestamp;

    public PageEntry(ScheduledAdItem page) {
        this.page = page;
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public ScheduledAdItem getPage() {
        return this.page;
    }
}
