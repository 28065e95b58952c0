/*
 * Shows the upgrade card. onCreate themes the screen, inflates the layout, reads the provider list
 * from the intent, wires the three buttons to shared click listeners and logs a screen view.
 * pickerLauncher is registered while the activity is constructed, and its callback closes the card
 * when the picker returns PROVIDER_PICKED.
 */
package com.brideria.nesnplayer.ui.main.dtc

import analytics2.FirebaseTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.auth.ui.AboutClickListener
import app.auth.ui.SupportClickListener
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import theme.ActivityThemer
import ui.listener.AccountDtcClickListener

/**
 * The direct-to-consumer card, opened when playback needs an entitlement that the account does
 * not have: the user can upgrade by signing in with a TV provider (the provider picker, fed with
 * the "MVPD_LIST_KEY" list), contact support, or go back. A provider picked in the picker closes
 * the card.
 */
class DTCSubscriptionActivity : AppCompatActivity() {

    var analytics: FirebaseTracker? = null

    var mvpdList: ArrayList<Mvpd> = ArrayList()

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and a property
     * initializer meets that rule. Registering later in the lifecycle throws.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The picker sets result 42 once a provider has been picked.
            if (result.resultCode == PROVIDER_PICKED) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_dtc_subscription)
        analytics = FirebaseTracker(application)
        // An absent or non-list extra gives an empty list. Elements that are not Mvpd are dropped,
        // so a list of two Mvpd and one String yields two entries.
        @Suppress("UNCHECKED_CAST")
        mvpdList = (intent.getSerializableExtra("MVPD_LIST_KEY") as? List<*>)
            ?.filterIsInstance<Mvpd>()?.let { ArrayList(it) } ?: ArrayList()
        findViewById<View>(R.id.dtc_sign_in_tv_provider).setOnClickListener(AccountDtcClickListener(this, 2))
        findViewById<View>(R.id.dtc_contact_us).setOnClickListener(SupportClickListener(this, 1))
        findViewById<View>(R.id.dtc_back).setOnClickListener(AboutClickListener(this, 2))
        analytics?.logScreenView("upgrade_screenload")
    }

    companion object {
        const val FLAG = 0
        const val PROVIDER_PICKED = 42
    }
}
