/*
 * Binds a list of video records to card views in a RecyclerView, showing each card's duration,
 * title, poster, league and team labels, and watch progress. The adapter inflates one VHItem per
 * card and, on bind, hands the record at that position to VHItem.setData. Tag lookup and click
 * handling go through the OnClickListener passed in: setData hides the labels, then the listener's
 * findBelongingTags callback shows those it can fill. The experience string is used only when
 * forwarding options clicks.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import java.util.LinkedHashSet
import java.util.Locale

class CardWatchAdapter(
    var data: List<BrightcoveVideoInfo?>,
    private val experience: String?,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val teams :List<String> = RemoteConfig.teams
    val league : List<String> = RemoteConfig.getleagues()
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return VHItem(inflater.inflate(R.layout.watch_item_bottom_cardview, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is VHItem -> {
                // Entries may be null; a null entry is skipped, so the holder keeps whatever it
                // last showed.
                val item = data[position]
                item?.let {
                    viewHolder.setData(position, it)
                }
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Translate duration in milliseconds into a time display.
     *
     * @return A formatted time display in the format
     * H:MM:SS, or M:SS when the duration is at most one hour.
     */

    @SuppressLint("DefaultLocale")
    fun convertMilliSecondsToHMmSs(milliseconds: Long): String {
        // The minutes value is total minutes, not wrapped at 60, so the M:SS branch can show
        // values above 59. For 3,725,000 ms: seconds 5, minutes 62, hours 1, giving "1:02:05".
        // Exactly 3,600,000 ms is not greater than an hour and gives "60:00". Hours wrap at 24.
        val seconds   = milliseconds / 1000 % 60
        val minutes   = milliseconds / (1000 * 60)
        val hours     = milliseconds / (1000 * 60 * 60) % 24
        return when {
            milliseconds > 1000 * 60 * 60 -> String.format("%d:%02d:%02d", hours, minutes % 60, seconds)
            else -> String.format("%d:%02d", minutes, seconds)
        }
    }

    /**
     * Each position is its own view type, so the recycled pool only rebinds a holder to the
     * position it was made for. The value onCreateViewHolder receives as position is this type,
     * and it is not used.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class VHItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var mOptions: AppCompatImageView = itemView.findViewById(R.id.more_actions)

        private val mVideoProgress: LinearProgressIndicator =
            itemView.findViewById(R.id.continuous_playback_progress)
        private var mVideoLength: TextView? = itemView.findViewById(R.id.video_length)
        private var mVideoDesc: TextView? = itemView.findViewById(R.id.video_desc)
        private var mVideoImage: ImageView? = itemView.findViewById(R.id.video_imageView)
        var mTeamName  : TextView? = itemView.findViewById(R.id.team_name)
        var mMiddleDot : TextView? = itemView.findViewById(R.id.middle_dot)
        var mLeagueName: TextView? = itemView.findViewById(R.id.league_name)

        @SuppressLint("SetTextI18n")
        fun setData(
            position: Int,
            videoInfo: BrightcoveVideoInfo
        ) {
            val length = convertMilliSecondsToHMmSs(videoInfo.getDuration())
            mVideoLength?.text = length
            mVideoLength?.setTypeface(null, Typeface.BOLD)
            mVideoDesc?.text = videoInfo.name
            mVideoImage?.let {
                Glide.with(itemView.context)
                    .load(videoInfo.getPoster())
                    .error(R.drawable.default_image)
                    .into(it)
            }

            // All three labels are hidden first because the callback below only ever makes them
            // visible. This clears labels left from an earlier bind of this holder.
            this.mLeagueName?.visibility = View.GONE
            this.mTeamName?.visibility = View.GONE
            this.mMiddleDot?.visibility = View.GONE

            // The tags are copied into a LinkedHashSet, which drops duplicates and keeps their
            // order. The callback's first argument is shown as the league label and the second as
            // the team label.
            listener.findBelongingTags(LinkedHashSet(videoInfo.getTags())) { it, bit ->
                if (it != null) {
                    this.mLeagueName?.text = it.uppercase(Locale.US)
                    this.mLeagueName?.visibility = View.VISIBLE
                }
                if (bit != null) {
                    // Each space-separated word gets its first character title-cased and the rest
                    // kept, so "new england patriots" becomes "New England Patriots".
                    this.mTeamName?.text = bit.split(" ").joinToString(" ") { it.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() } }
                    this.mTeamName?.visibility = View.VISIBLE
                    this.mLeagueName?.visibility = View.VISIBLE
                }
                // The separator dot appears only when both labels are present.
                if (it != null && bit != null) {
                    this.mMiddleDot?.text = " • "
                    this.mMiddleDot?.visibility = View.VISIBLE
                }

            }

            if(videoInfo.position > 0 && videoInfo.getDuration() > 0) {
                mVideoProgress.visibility = View.VISIBLE
                // The factor 100000 is 100 for a percentage times 1000, since the position is
                // stored in seconds and the duration in milliseconds: 30 s of 120000 ms gives 25,
                // a quarter of the indicator's default max of 100. A zero duration skips the bar
                // entirely.
                mVideoProgress.progress = ((videoInfo.position * 100000) / videoInfo.getDuration()).toInt()
            }

            // Tapping the description or the image reports the video. The options icon also
            // forwards the adapter's experience value.
            mVideoDesc?.setOnClickListener { listener.onVideoClicked(videoInfo) }
            mVideoImage?.setOnClickListener { listener.onVideoClicked(videoInfo) }
            mOptions.setOnClickListener { listener.onOptionsClicked(videoInfo, experience) }
        }
    }

    /**
     * The host supplies click handling and tag resolution. findBelongingTags reports a league name
     * and a team name, either of which may be null.
     */
    interface OnClickListener {

        fun onVideoClicked(videoInfo: BrightcoveVideoInfo)
        fun onOptionsClicked(videoInfo: BrightcoveVideoInfo, experienceId: String?)
        fun findBelongingTags(tags : Set<String>,callback : (String?,String?)->Unit)
    }
}
