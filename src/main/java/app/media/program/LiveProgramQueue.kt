/*
 * Keeps the ordered schedule entries for one channel title and answers time lookups against them.
 * populate resets the list and may refill it with a page fetched by title. update fetches fresh
 * schedules and suspends until ScheduleMatchCallback or UpdateErrorCallback resumes it, then
 * repopulates only when a new program arrived. The updating flag stops a second update from
 * starting while one is in flight.
 */
package app.media.program

import android.os.Parcel
import android.os.Parcelable
import app.schedule.TvScheduleService
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import config.RemoteConfigHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * capacity defaults to the remote restartActiveAfter times 1000, so 120 gives 120000, or to 120000
 * when any part of that config chain is null.
 */
class LiveProgramQueue(
    val title: String,
    override var playbackToken: String,
    override val mvpdName: String,
    override var position: Long = 0,
    val programs: MutableList<LiveProgram> = ArrayList(),
    val capacity: Int = (RemoteConfigHolder.remoteApi?.featureCDVR?.restartActiveAfter?.times(1000) ?: 120_000)
) : ProgramQueue {

    override val type: ProgramType? = ProgramType.LIVE

    var updating = false
        private set

    /**
     * Returns the first index whose schedule covers time in the half-open range start to end, e.g.
     * start 1000 and end 2000 match 1000 but not 2000. A missing start counts as 0 and a missing
     * end as 0, so an entry with no end never matches; no match gives -1.
     */
    fun findIndexAt(
        time: Long
    ): Int {
        programs.forEachIndexed { index, program ->
            val schedule = program.tvSchedule

            schedule?.also {
                if ((schedule.endMillis ?: 0) - time > 0 && time - (schedule.startMillis ?: 0) >= 0) {
                    return index
                }
            }
        }

        return -1
    }

    /**
     * Gives the start of the live game airing at time, or null. The entry at time must be "LIVE"
     * and either a game or a postgame show. A postgame show is swapped for the entry just before
     * it, kept only if that is a live game, so a postgame at index 0 yields null. A kept program
     * with no start gives 0.
     */
    fun getStartTimeAt(
        time: Long
    ): Long? {
        // get program at specific time
        var program: LiveProgram? =  if (isLiveAvailable()) {
            val index = findIndexAt(time)

            // only return time for live game or postgame_show
            var p: LiveProgram? = programs.getOrNull(index)

            p?.also {
                p = if(it.tvSchedule?.airing != "LIVE" || (it.tvSchedule?.contentType != "game" && it.tvSchedule?.contentType != "postgame_show")) {
                    null
                } else {
                    p
                }
            }

            // a postgame show falls back to the live game right before it
            p?.also {
                if(!it.isLiveGame()) {
                    p = programs.getOrNull(index - 1)?.let { previous ->
                        if(previous.isLiveGame()) {
                            previous
                        } else {
                            null
                        }
                    }
                }
            }

            p
        } else {
            null
        }

        return program?.let {
            it.tvSchedule?.startMillis ?: 0
        }
    }

    fun getLastStartTime(): Long {
        val program: LiveProgram? = programs.firstOrNull()

        // Uses the first list entry; an empty list or a missing start gives -1.
        return program?.tvSchedule?.startMillis ?: -1
    }

    fun isLiveAvailable(): Boolean {
        // An empty list or a missing hasCDVR counts as available, but only the five listed titles
        // can ever be available.
        val available = programs.lastOrNull()?.tvSchedule?.hasCDVR ?: true
        return when (title) {
            "NESN360", "fourth", "NESN", "NESN+", "fifth" -> available
            else -> false
        }
    }

    override fun describeContents(): Int = 0

    fun populate(
        tvScheduleProvider: TvScheduleService,
        liveProgram: LiveProgram
    ) {
        programs.clear()
        programs += liveProgram

        // At this point the list holds only liveProgram, so its hasCDVR decides whether a page is
        // fetched.
        if (isLiveAvailable()) {
            val restartPageSize = RemoteConfigHolder.remoteApi?.featureCDVR?.restartNumberOfShows ?: 2

            // Page size comes from remote config, 2 when absent. A non-null page replaces the list
            // with each entry inserted at the front, so a page A, B becomes B, A.
            var currentLayer = tvScheduleProvider.getByPage(restartPageSize, title)
            currentLayer?.let {
                programs.clear()
                it.forEach { entry -> programs.add(0, LiveProgram(entry as TvSchedule)) }
            }
        }
    }

    suspend fun update(
        tvScheduleProvider: TvScheduleService,
        time: Long
    ): Boolean {
        // A call made while another is running returns false at once; finally clears the flag
        // after success, failure or cancellation.
        if (updating) return false

        updating = true
        try {
            // Resumed on the io scheduler with a new program, or with null when nothing new
            // matched or the fetch failed.
            suspendCancellableCoroutine<LiveProgram?> { continuation ->
                val disposables = CompositeDisposable()
                val scheduler = Schedulers.io()
                val observer = ConsumerSingleObserver<List<TvSchedule>>(
                    ScheduleMatchCallback(time, this, continuation)::invoke,
                    UpdateErrorCallback(continuation)::invoke
                )
                tvScheduleProvider.update(title)
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(observer)
                disposables.add(observer)
            }?.also {
                populate(tvScheduleProvider, it)
                return true
            } ?: return false
        } finally {
            updating = false
        }
    }

    /**
     * The order must match createFromParcel; each program writes its own presence flag.
     */
    override fun writeToParcel(dest:Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(playbackToken)
        dest.writeString(mvpdName)
        dest.writeLong(position)
        dest.writeInt(programs.size)
        programs.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(capacity)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LiveProgramQueue> {
            override fun createFromParcel(parcel: Parcel): LiveProgramQueue {
                val title = parcel.readString()!!
                val playbackToken = parcel.readString()!!
                val mvpdName = parcel.readString()!!
                val position = parcel.readLong()
                val size = parcel.readInt()
                val programs = ArrayList<LiveProgram>(size)
                repeat(size) { programs += LiveProgram.CREATOR.createFromParcel(parcel) }
                val capacity = parcel.readInt()
                return LiveProgramQueue(title, playbackToken, mvpdName, position, programs, capacity)
            }
            override fun newArray(size: Int): Array<LiveProgramQueue?> = arrayOfNulls(size)
        }
    }
}
