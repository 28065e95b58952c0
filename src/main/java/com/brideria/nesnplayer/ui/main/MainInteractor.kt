/*
 * Fetches the main screen's data and returns each result as an RxJava Single: TV schedules, IrisTV
 * videos, recommendation lists and the Android remote configuration. The API clients are set by
 * field injection, so every method needs injection to have run first. IrisTV tokens and the
 * recommendation count are read lazily from RemoteConfig once and then reused by the instance.
 * Both schedule calls fetch a channel's whole schedule and filter it in memory.
 */
package com.brideria.nesnplayer.ui.main

import app.config.ConfigApi
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.services.api.nesn.model.IrisRecommendationsApiResponse
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODItem
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getMM_DD_YYYY_HH_MM_SS
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@ActivityScope
class MainInteractor
@Inject
constructor() : MainContract.Interactor {

    @Inject
    lateinit var irisTvContent: IrisTvApi
    @Inject
    lateinit var tvSchedule: TvScheduleApi
    @Inject
    lateinit var vodApi: VideoApi
    @Inject
    lateinit var configApi: ConfigApi

    // Read on first use only, so this instance does not see later RemoteConfig changes, and a null
    // value becomes an empty string.
    private val accessToken: String by lazy {
        RemoteConfig.irisTvAccessToken ?: ""
    }
    private val clientToken: String by lazy {
        RemoteConfig.irisTvClientToken ?: ""
    }
    private val number: Int by lazy {
        // A null value makes !! throw, and a value that toInt cannot convert also throws. Both are
        // caught and give 30.
        try {
            RemoteConfig.irisTvNumberOfNextRecommend!!.toInt()
        } catch (e: Exception) {
            30
        }
    }

    override fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>> =
            tvSchedule.getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesn)
                    .flatMap { Single.just(filterTvSchedule(date, it)) }


    override fun getIrisTvContent(categoryId: String, userId: String): Single<VODItem> {
        return irisTvContent.getIrisTvVideos(RemoteConfig.irisTvWatchPath ?: "", categoryId, "FP", number, accessToken, userId, clientToken)
    }

    override fun getIrisRecommendation(category: String, userId: String): Single<IrisRecommendationsApiResponse> {
        // The first parameter keeps its default value
        return irisTvContent.getIrisTvRecommendationLists(category = category, number = number, accessToken = accessToken, userId = userId, clientToken = clientToken)
    }

    override fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>> =
            tvSchedule.getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesnPlus)
                    .flatMap { Single.just(filterTvSchedule(date, it)) }


    private fun filterTvSchedule(date2: Date, list: List<TvSchedule>): List<TvSchedule> {
        val result: MutableList<TvSchedule> = mutableListOf()
        val dateformat = SimpleDateFormat(getMM_DD_YYYY_HH_MM_SS())
        // Start times are parsed as UTC, but the Calendar instances below use the device's default
        // zone, so the day is compared in local time. In a UTC-5 zone, an entry at 02:00 UTC
        // counts for the previous day.
        dateformat.timeZone = TimeZone.getTimeZone("UTC")
        list.forEach { schedule ->
            val date: Date = dateformat.parse(schedule.startDate + " " + schedule.startTime)
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar1.time = date
            calendar2.time = date2
            // Both the day of year and the year must match. January 1 of two different years both
            // have day 1, so only the year check rejects them.
            if (calendar1.get(Calendar.DAY_OF_YEAR).compareTo(calendar2.get(Calendar.DAY_OF_YEAR)) == 0 &&
                calendar1.get(Calendar.YEAR).compareTo(calendar2.get(Calendar.YEAR)) == 0) {
                result.add(schedule)
            }
        }
        return result
    }


    override fun getRemoteConfig(): Single<RemoteAPI> = configApi.fetchAndroidConfig()

    override fun cleanUp() {

    }


}
