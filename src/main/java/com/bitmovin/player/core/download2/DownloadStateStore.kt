/*
 * Keeps the download manager's resume state, completed task count and completed task weight in
 * memory, each backed by its own file store and read from it at construction. The state setter and
 * both counter updates write the new value back at once; an IOException from a write is caught and
 * printed, so memory keeps the new value even when the file does not. Each counter has its own
 * lock.
 */
package com.bitmovin.player.core.download2

import android.util.Log
import com.bitmovin.player.core.codec.IntegerStateStore
import com.bitmovin.player.core.codec.OfflineStateStore
import com.bitmovin.player.core.codec.ResumeState
import java.io.File
import java.io.IOException

internal class DownloadStateStore(
    completedTasksFile: File,
    completedTaskWeightFile: File,
    offlineStateFile: File,
) {
    private val offlineStore = OfflineStateStore(offlineStateFile)
    private val completedTasksStore = IntegerStateStore(completedTasksFile)
    private val completedWeightStore = IntegerStateStore(completedTaskWeightFile)

    private val taskLock = Any()
    private val weightLock = Any()

    private var currentState: ResumeState = offlineStore.readState()

    var state: ResumeState
        get() = currentState
        set(value) {
            // Memory is updated before the write, so the getter returns the new state even if
            // persisting it throws.
            currentState = value
            try {
                offlineStore.writeState(value)
            } catch (e: IOException) {
                Log.d("Bitmovin", "Could not store download manager state")
                e.printStackTrace()
            }
        }

    var completedTaskWeight: Int = completedWeightStore.readValue()
        private set

    private fun saveCompletedTaskWeight() = try {
        completedWeightStore.writeValue(completedTaskWeight)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    var completedTaskCount: Int = completedTasksStore.readValue()
        private set

    private fun saveCompletedTasks() {
        try {
            completedTasksStore.writeValue(completedTaskCount)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun incrementCompletedTaskCount() {
        // Read, increment and write run under the lock so two concurrent callers cannot read the
        // same count and lose an increment.
        synchronized(taskLock) {
            completedTaskCount++
            saveCompletedTasks()
        }
    }

    fun reload() {
        // Each store is reset before its value is read back, and the three results replace the
        // in-memory values.
        offlineStore.reset()
        completedTasksStore.reset()
        completedWeightStore.reset()

        this.currentState = offlineStore.readState()
        this.completedTaskCount = completedTasksStore.readValue()
        this.completedTaskWeight = completedWeightStore.readValue()
    }

    fun addCompletedTaskWeight(taskWeight: Int) {
        synchronized(weightLock) {
            completedTaskWeight += taskWeight
            saveCompletedTaskWeight()
        }
    }
}
