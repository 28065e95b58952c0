/*
 * Shows a fullscreen "up next" screen for one recommended video: its thumbnail, title, formatted
 * length, and team and league labels found by matching the video's tags against name lists passed
 * in the launching intent. onCreate reads the intent extras, starts a countdown timer when a
 * recommendation is present, fills the views and hands the close, play and cancel clicks to
 * listener objects that get this activity. finishWithResult sends the recommendation and video
 * identifiers back as an OK result, and onDestroy cancels the timer. finishWithResult needs
 * onCreate to have run first, because it reads the lateinit experience field.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import al.CancelClickListener
import al.CloseClickListener
import al.PlayClickListener
import al.UpNextTimer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.brideria.nesnplayer.R

import ab.TeamUtils

import kotlin.jvm.internal.Ref

import ti.Recommendation
import ti.VideoInfo

import java.util.Locale

class UpNextVideoActivity : AppCompatActivity() {

    var closeButton: ImageButton? = null
    var videoLength: TextView? = null
    var videoImage: ImageView? = null
    var videoTitle: TextView? = null
    var timerText: TextView? = null
    var playButton: ImageButton? = null
    var cancelAction: TextView? = null
    lateinit var experience: String
    lateinit var progressBar: CustomProgressBar
    var recommendation: Recommendation? = null
    var videoInfo: VideoInfo? = null
    var countDownTimer: UpNextTimer? = null
    var teamName: TextView? = null
    var middleDot: TextView? = null
    var leagueName: TextView? = null

    /**
     * Missing recommendation or video info puts null extras rather than skipping keys. The league
     * here comes from TeamUtils over the tags, not from the intent lists used on screen, and it is
     * uppercased like the label. If experience has not been set yet, reading it throws.
     */
    fun finishWithResult() {
        // Prepare data intent 
        val data = Intent()
        // Pass relevant data back as a result 
        data.putExtra("title", recommendation?.title)
        data.putExtra("imageUrl", recommendation?.imageUrl())
        data.putExtra("duration", recommendation?.duration())
        data.putExtra("IrisId", recommendation?.irisId())
        data.putExtra("PlatformId", videoInfo?.platformId())
        data.putExtra("ReferenceId", videoInfo?.referenceId())
        data.putExtra("experience", experience)
        videoInfo?.let {
            it.tags()?.let { tags ->
                val leagueName =
                    TeamUtils.leagueName(tags)?.uppercase(Locale.US)
                val teamName = TeamUtils.teamName(tags)

                data.putExtra("leagueName", leagueName)
                data.putExtra("teamName", teamName)
            }
        }
        // Activity finished ok, return the data 
        setResult(RESULT_OK, data)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.up_next_video)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        closeButton = findViewById(R.id.close_button)
        videoLength = findViewById(R.id.video_length)
        videoImage = findViewById(R.id.video_imageView)
        videoTitle = findViewById(R.id.video_title)
        cancelAction = findViewById(R.id.cancel_action)
        playButton = findViewById(R.id.play_imgButton)
        progressBar = findViewById(R.id.progressBar)
        timerText = findViewById(R.id.timer_text)
        teamName = findViewById(R.id.team_name)
        middleDot = findViewById(R.id.middle_dot)
        leagueName = findViewById(R.id.league_name)

        recommendation = intent.getParcelableExtra("LIST_OF_RECOMMENDATIONS")
        // The !! throws right away if the extra is missing, so later code can read videoInfo with
        // !!.
        this.videoInfo = intent.getParcelableExtra("brightcoveVideoInfo")!!
        // Falls back to an empty string so experience is always set once onCreate has run.
        experience = intent.getStringExtra("experience") ?: ""

        recommendation?.let {
            // Countdown starts at 5; the second counter starts at 0
            countDownTimer = UpNextTimer(Ref.IntRef().apply { element = 5 }, this, Ref.IntRef()).apply { start() }
            videoImage?.let { videoImageView ->
                Glide.with(applicationContext).load(it.imageUrl())
                    .into(videoImageView)
            }
            videoTitle?.text = it.title
            // The value is divided as milliseconds, despite its name. For example, 125000 gives 2
            // minutes and 5 seconds, "2:05"; 4530000 is over an hour and gives "1:15:30". Exactly
            // 3600000 stays in the minute branch and gives "60:00".
            videoLength?.text = it.duration()?.let { duration ->

                duration.toInt().toLong().let { durationInSec ->
                    if (durationInSec > 3600000L) {
                        String.format(
                            "%d:%d:%02d", durationInSec / 3600000 % 24, durationInSec / 60000 % 60, durationInSec / 1000 % 60
                        )
                    } else {
                        String.format(
                            "%d:%02d", durationInSec / 60000, durationInSec / 1000 % 60
                        )
                    }
                }
            }
        }

        Log.d("upNextTag", "tags${videoInfo?.tags()}")


        // A missing array becomes an empty set, so no tag matches and that label stays hidden.
        val teamNames = intent.getStringArrayExtra("allTeams")?.asList()?.toSet() ?: listOf<String>().toSet()
        val leagueNames = intent.getStringArrayExtra("allLeagues")?.asList()?.toSet() ?: listOf<String>().toSet()



        // intersect keeps the order of the tags, so the first matching tag wins when several
        // match.
        val matchingLeagueName = (videoInfo!!.tags() as Iterable<String>).intersect(leagueNames).firstOrNull()

        val matchingTeamName = (videoInfo!!.tags() as Iterable<String>).intersect(teamNames).firstOrNull()

        matchingLeagueName?.let {
            leagueName?.text = it.uppercase(Locale.US)
            leagueName?.visibility = View.VISIBLE
        }

        matchingTeamName?.let {
            // Capitalizes the first letter of each space-separated word, so "new york" becomes
            // "New York". Letters that are already uppercase are left as they are.
            teamName?.text = it.split(" ").joinToString(" ") {
                it.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.US
                    ) else it.toString()
                }
            }
            teamName?.visibility = View.VISIBLE
            // The league view is also made visible whenever a team matches, even if no league name
            // was found.
            leagueName?.visibility = View.VISIBLE
        }

        // The dot separator appears only when both labels have text to separate.
        if (matchingLeagueName != null && matchingTeamName != null) {
            middleDot?.text = " • "
            middleDot?.visibility = View.VISIBLE
        }


        progressBar.setProgressWidth(43f)
        progressBar.setRounded(true)
        progressBar.setProgressBackgroundColor(Color.parseColor("#80FFFFFF"))
        progressBar.setProgressColor(Color.parseColor("#317DC3"))

        closeButton?.setOnClickListener(CloseClickListener(this))

        playButton?.setOnClickListener(PlayClickListener(this))

        cancelAction?.setOnClickListener(CancelClickListener(this))

    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it doesn't keep running after the screen is gone. The timer is
        // null when no recommendation was given.
        countDownTimer?.cancel()
        progressBar.clearAnimation()
    }
}
