package clock;

/**
 * Time source which represents elapsed time since EPOCH as established by the Java
 * {@code System.currentTimeMillis()} method call.
 */
public final class WallClockSource implements TimeSource {
    /**
     * Return a timestamp representing elapsed time since EPOCH, measured in milliseconds.
     */
    @Override
    public final long now() {
        // Can jump backward or forward when the system time is changed, so differences may not be
        // durations.
        return System.currentTimeMillis();
    }
}
