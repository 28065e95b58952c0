package clock;

import android.os.SystemClock;

/**
 * Time source which represents time elapsed since device boot time.
 * Time elapsed during device sleep is included in the elapsed time measured by this
 * clock.
 */
public final class ElapsedRealtimeSource implements TimeSource {
    /**
     * Return a monotonic timestamp representing the time elapsed since device boot.
     */
    @Override
    public final long now() {
        // Unaffected by changes to the wall clock, so differences between two readings are valid
        // durations.
        return SystemClock.elapsedRealtime();
    }
}
