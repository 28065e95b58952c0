/*
 * Shows three switches for notification channels and turns each one on if its key appears in the
 * profile list stored under "notification_settings". After seeding, it attaches a toggle listener
 * to each switch and a click handler to the left action image. saveNotificationSettings writes the
 * enabled keys from the current switch states back under the same profile key. It also sets the
 * Braze attribute "push_subscribe" to whether any switch is on.
 */
package com.brideria.nesnplayer.ui.main.notification

import analytics2.BrazeTracker
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brideria.nesnplayer.R
import androidx.appcompat.app.AppCompatActivity
import app.auth.ui.ToggleListener
import app.favorites.ClickHandler
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import theme.ActivityThemer
import notification.toggle.FinalScoreToggleListener
import notification.toggle.LiveGamesToggleListener

class NotificationActivity : AppCompatActivity() {
    private var leftImageView: ImageView? = null
    private var titleView: TextView? = null
    private lateinit var switchMaterialLiveGames: SwitchMaterial
    private lateinit var switchMaterialTeamNews: SwitchMaterial
    private lateinit var switchMaterialFinalScore: SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView, so the inflated views pick it up.
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.layout_notification)
        leftImageView = findViewById(R.id.custom_action_left_img)
        titleView = findViewById(R.id.custom_action_title)
        // These lateinit switches must be assigned here before the listeners or
        // saveNotificationSettings read them.
        switchMaterialLiveGames = findViewById(R.id.switchLiveGames)
        switchMaterialTeamNews = findViewById(R.id.switchTeamNews)
        switchMaterialFinalScore = findViewById(R.id.switchFinalScore)

        val accountSession = AccountSession(this)
        // Restore the previously saved notification settings
        val notificationSettings = ProfileClientFactory.INSTANCE.getInstance(accountSession.activity).getProfileValues("notification_settings").toList()
        // Seeding only turns switches on, and unknown keys are ignored. For example, ["team_news"]
        // checks only the team news switch, and the other two keep their layout state.
        if (notificationSettings.isNotEmpty()){
            notificationSettings.forEach {
                when(it){
                    "live_games" -> switchMaterialLiveGames.isChecked = true
                    "team_news" -> switchMaterialTeamNews.isChecked = true
                    "final_score" -> switchMaterialFinalScore.isChecked = true
                }
            }
        }

        // Listeners are attached after seeding, so restoring the saved states does not trigger
        // them.
        switchMaterialLiveGames.setOnCheckedChangeListener(LiveGamesToggleListener(this))
        switchMaterialTeamNews.setOnCheckedChangeListener(ToggleListener(this, 1))
        switchMaterialFinalScore.setOnCheckedChangeListener(FinalScoreToggleListener(this))
        leftImageView?.setOnClickListener(ClickHandler(this, 1))

        titleView?.text = getString(R.string.notifications)

        AccountSession(this).trackScreenView(AnalyticsScreen.ACCOUNT_NOTIFICATION)
    }

    /**
     * This must run after onCreate, because it reads the lateinit switches. For example, with live
     * games on, team news off and final score on, it stores ["live_games", "final_score"] in that
     * fixed order.
     */
    fun saveNotificationSettings() {
        val accountSession = AccountSession(this)
        val liveGamesEnabled = switchMaterialLiveGames.isChecked
        val teamNewsEnabled = switchMaterialTeamNews.isChecked
        val finalScoreEnabled = switchMaterialFinalScore.isChecked

        val enabledChannels = ArrayList<String>()
        if (liveGamesEnabled){
            enabledChannels.add("live_games")
        }
        if (teamNewsEnabled){
            enabledChannels.add("team_news")
        }
        if (finalScoreEnabled){
            enabledChannels.add("final_score")
        }

        accountSession.activity
            .run {
                ProfileClientFactory.INSTANCE.getInstance(this)
                    .setProfileValues(
                        "notification_settings",
                        enabledChannels
                    )
            }

        // This is true if at least one switch is on. With all three off, an empty list is saved
        // and the attribute is set to false.
        val pushSubscribe = switchMaterialLiveGames.isChecked || switchMaterialTeamNews.isChecked || switchMaterialFinalScore.isChecked
        val brazeTracker = BrazeTracker(this)
        brazeTracker.setCustomBooleanAttribute("push_subscribe", pushSubscribe)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
