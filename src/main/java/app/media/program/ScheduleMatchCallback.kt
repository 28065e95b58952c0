/*
 * Handles a successful schedule refresh. It finds the fetched entry covering the requested time
 * and resumes the waiting update coroutine with it. It resumes with null when no entry matches or
 * the entry repeats the queue's last program.
 */
package app.media.program

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import kotlinx.coroutines.CancellableContinuation
import util.BinarySearch
import kotlin.coroutines.resume

class ScheduleMatchCallback(
    private val time: Long,
    private val queue: LiveProgramQueue,
    private val continuation: CancellableContinuation<LiveProgram?>
) : (List<TvSchedule>) -> Unit {

    override fun invoke(
        schedules: List<TvSchedule>
    ) {
        val index: Int = BinarySearch.indexOfTime(time, schedules)
        val program: LiveProgram? = if (index < 0) {
            null
        } else {
            schedules[index]
        }?.let { LiveProgram(it) }

        val last: TvSchedule? = queue.programs.lastOrNull()?.tvSchedule
        val current: TvSchedule? = program?.tvSchedule

        // nothing new when the found program is the one already at the end of the queue
        val result = program.takeUnless {
            program != null && last != null && current != null
                    && (last.startMillis ?: 0L) == (current.startMillis ?: 0L)
                    && (last.endMillis ?: 0L) == (current.endMillis ?: 0L)
        }

        continuation.resume(result)
    }

}
