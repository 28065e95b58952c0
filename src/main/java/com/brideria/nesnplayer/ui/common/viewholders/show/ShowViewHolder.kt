/*
 * Binds one channel page in four steps: bind registers the holder with the host, picks the host's
 * schedule list by adapter position, finds the entry airing now through isOnNow, and fills the
 * title, time, live mark, image and lock from that entry. The chosen entry is kept in schedule, so
 * a later play tap uses the programme that is shown rather than one looked up at tap time.
 * updateMediaRouteButton and stopPlay are public so that callers outside bind can use them.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.brightcove.player.model.Video
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsDataOverride
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateFromLength
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getLocalDateTime
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.isScheduleCurrentTimeInBetween
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider
import com.bumptech.glide.Glide

/**
 * One live channel of the schedule and watch tabs (a page of ShowContainerViewHolder): the
 * programme airing now on that channel, from the host's schedule lists (the first channel reads
 * the basic list, the others the plus list), with its time, a live mark, a lock while no TV
 * provider is signed in, and a play button. Play asks the host for authorization and, once
 * granted, for full-screen playback of the programme.
 */
class ShowViewHolder(
    parent: ViewGroup?,
    private val listener: Listener?,
    private val nielsenProvider: NielsenProvider?,
    private val aepAnalyticsProvider: AEPAnalyticsProvider?,
    private val adobeMediaAnalyticsTracker: AdobeMediaAnalyticsTracker?
) : BaseViewHolder<ShowViewHolderModel>(R.layout.shows_item, parent!!) {

    private val thumbnail: ImageView = itemView.findViewById(R.id.brightcove_imageView)
    private val playerLayout: View = itemView.findViewById(R.id.brightcove_video_layout)
    private val programName: TextView = itemView.findViewById(R.id.league_program_name_textview)
    private val programTime: TextView = itemView.findViewById(R.id.program_time)
    private val liveMark: View = itemView.findViewById(R.id.league_live_textView)
    private val lockedIcon: View = itemView.findViewById(R.id.media_route_locked_image_view)
    private val playButton: ImageButton = itemView.findViewById(R.id.play_imgButton)

    /**
     * Holds the model's title, or an empty string. It stands in for the programme name, the play
     * title and an empty video reference id.
     */
    private var channel: String = ""
    /**
     * The programme found airing now at the last bind, or null when nothing matched.
     */
    private var schedule: TvSchedule? = null

    override fun bind(model: ShowViewHolderModel?) {
        channel = model?.data?.getTitle()?.toString().orEmpty()
        // adapterPosition is -1 while the holder has no adapter position. The check position <= 0
        // then sends it to the basic list, as it does the first page, and the same value goes to
        // the host and to the click listener.
        val position = adapterPosition
        listener?.setPlayViewHolder(position, this)
        listener?.onUpdateViewByPadding(itemView, position, itemView.paddingTop)

        val schedules = if (position <= 0) listener?.getScheduleBasicList() else listener?.getSchedulePlusList()
        // Takes the first entry whose start-to-end span holds the current time. If the list is
        // null or empty, or has no such entry, schedule becomes null.
        schedule = schedules?.firstOrNull { isOnNow(it) }
        val current = schedule
        // With no programme on now, the page shows the channel name, no time, no live mark and the
        // model's image.
        programName.text = current?.displayTitle ?: channel
        programTime.text = current?.let { getLocalDateTime(it.startDateTime) }.orEmpty()
        liveMark.visibility = if (current != null) View.VISIBLE else View.GONE
        val image = current?.heroImage ?: model?.data?.getImageUrl()?.toString()
        // A blank or null image skips loading, so the thumbnail keeps any picture an earlier bind
        // loaded.
        if (!image.isNullOrBlank()) {
            Glide.with(itemView.context).load(image).into(thumbnail)
        }
        // A null listener counts as signed out, so the lock shows.
        updateMediaRouteButton(listener?.getSavedAuthNStatus() == true)
        stopPlay()
        playButton.setOnClickListener { play() }
        itemView.setOnClickListener { listener?.onClickShow(position) }
    }

    private fun isOnNow(tvSchedule: TvSchedule): Boolean {
        val start = tvSchedule.startDateTime
        // The end time is worked out from the start and the length text; a null length is passed
        // as an empty string.
        return isScheduleCurrentTimeInBetween(start, getDateFromLength(start, tvSchedule.length.orEmpty()))
    }

    /**
     * Asks for playback of the programme on now; a refusal goes back to the host as an error
     * message.
     */
    private fun play() {
        // The programme and title are captured before the authorization request, so the callback
        // uses them even if a rebind changes schedule in the meantime.
        val current = schedule
        val title = current?.displayTitle ?: channel
        // The callback's pair carries whether access was granted and, when it was refused, the
        // message. The whole pair and the returned item are also passed on to onFullScreenMode.
        listener?.shouldPlayOnClick(channel) { access: Pair<Boolean, String>, item: LiveTVAuthInterimItem ->
            if (access.first) {
                // An empty video reference id falls back to the channel title. Playback is
                // requested with the event type "didPlay" and a seek offset of 0.
                listener.onFullScreenMode(
                    title,
                    item.videoReferenceId.ifEmpty { channel },
                    current?.heroImage.orEmpty(),
                    "didPlay",
                    0,
                    current,
                    access,
                    item
                )
            } else {
                listener.onCenteredPlayButtonError(access.second)
            }
        }
    }

    /**
     * The lock shows while no provider is signed in.
     */
    fun updateMediaRouteButton(isAuthenticated: Boolean) {
        lockedIcon.visibility = if (isAuthenticated) View.GONE else View.VISIBLE
    }

    /**
     * Back to the still picture: no player is shown inline, and the measurement of an inline
     * session ends.
     */
    fun stopPlay() {
        playerLayout.visibility = View.GONE
        thumbnail.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
        nielsenProvider?.stop()
    }

    /**
     * Implemented by the host. This holder calls setPlayViewHolder, onUpdateViewByPadding, the two
     * schedule getters, getSavedAuthNStatus, shouldPlayOnClick, onFullScreenMode,
     * onCenteredPlayButtonError and onClickShow.
     */
    interface Listener {
        fun getVideo(name: String): Video?
        fun setVideo(name: String, video: Video)
        fun setPlayViewHolder(index: Int, viewHolder: ShowViewHolder)
        fun geLastPlayedTime(): Long
        fun seLastPlayedTime(time: Long)
        fun isAuthZError(): Boolean?
        fun getIndex(): Int
        fun onClickShow(position: Int)
        fun onFullScreenMode(
            title: String,
            referenceId: String,
            imageUrl: String,
            playbackEventType: String,
            seekOffset: Int,
            tvSchedule: TvSchedule?,
            pairedTravelAuthToken: Pair<Boolean, String>,
            mLiveTVAuthInterimItem: LiveTVAuthInterimItem
        )
        fun onUpdateViewByPadding(view: View, position: Int, padding: Int)
        fun shouldPlayOnClick(title: String, callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit)
        fun onCenteredPlayButtonError(message: String)
        fun enableConcurrencyTracking()
        fun disableConcurrencyTracking()
        fun getSavedAuthNStatus(): Boolean
        fun updateMvpdLogo()
        fun getAnalyticsData(): AdobeMediaAnalyticsDataOverride
        fun getSchedulePlusList(): List<TvSchedule>?
        fun getScheduleBasicList(): List<TvSchedule>?
        fun getZipCodeFromIp(zipcode: String)
        fun updateLockIcon(isAuthenticated: Boolean)
    }
}
