/*
 * Keeps a bounded list of recorded throwables behind one lock, shared through the single instance.
 */
package crash

import android.util.Log

/**
 * Records non-fatal errors of the app (a source that failed to play...). No crash-reporting
 * service is set up in this build, so each record goes to the log and the last ones are kept.
 */
class CrashReporter private constructor() {

    private val records = ArrayList<Throwable>()

    val recorded: List<Throwable>
        /**
         * Returns a copy taken under the lock, so callers can iterate while others keep recording.
         */
        @Synchronized get() = ArrayList(records)

    @Synchronized
    fun record(throwable: Throwable) {
        Log.e(TAG, "Non-fatal: " + throwable.message, throwable)
        records.add(throwable)
        // Drops the oldest record once there are more than 50. The 51st record removes the first,
        // so the list keeps the last 50.
        if (records.size > MAX_RECORDS) {
            records.removeAt(0)
        }
    }

    companion object {
        private const val TAG = "CrashReporter"
        private const val MAX_RECORDS = 50

        @JvmStatic
        val instance = CrashReporter()
    }
}
