/*
 * Reads the saved bets choice once in onCreate and sets the switch. Only then does it attach
 * BetsToggleListener, which receives every later change. The screen view is tracked on each
 * creation.
 */
package com.brideria.nesnplayer.ui.main.account.bets

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import app.bets2.BetsToggleListener
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brideria.nesnplayer.databinding.LayoutBetsBinding
import theme.ActivityThemer

/**
 * The account's bets opt-in page: one switch, restored from and saved to the profile value
 * "bets_enabled" that the bets tab reads.
 */
class BetsEnabledActivity : AppCompatActivity() {
    lateinit var switchBets: SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflation so that the inflated views take its attributes.
        ActivityThemer.applyTheme(this)
        val binding = LayoutBetsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        switchBets = binding.switchBets

        // The saved choice is restored before the listener is attached, so restoring saves nothing.
        switchBets.isChecked = java.lang.Boolean.parseBoolean(ProfileClientFactory.INSTANCE.getInstance(this).getProfileValue("bets_enabled"))
        // The value set just above is true only when the profile holds "true" in any letter case;
        // null or any other text leaves the switch off.
        switchBets.setOnCheckedChangeListener(BetsToggleListener(this))
        binding.manageNotificationActionBar.customActionLeftImg.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        AccountSession(this).trackScreenView(AnalyticsScreen.ACCOUNT_BETS)
    }
}
