/*
 * Supplies two time readings: elapsed realtime in milliseconds and wall-clock microseconds.
 */
package app.time

interface Clock {

    fun elapsedRealtimeMillis(): Long

    fun currentTimeMicros(): Long
}
