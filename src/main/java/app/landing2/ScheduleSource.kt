package app.landing2

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

/**
 * What LandingPresenter reads a live channel's program from when it queues it (its private
 * playerView field, which nothing sets, so the program stays empty): a repository that finds the
 * TV schedule of a channel.
 */
interface ScheduleSource {
    fun getRepository(): Repository?

    interface Repository {
        fun findSchedule(id: String): TvSchedule?
    }
}
