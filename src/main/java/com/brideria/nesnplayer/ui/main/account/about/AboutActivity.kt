/*
 * Shows a static about screen. It inflates the about layout, fills the software version and build
 * fields with fixed strings, sets the title from a string resource, and makes the back button act
 * like system back. Each creation also logs a page-view analytics event for the account about
 * screen.
 */
package com.brideria.nesnplayer.ui.main.account.about

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.debug.DebugFragment
import com.brideria.nesnplayer.utilities.ElriFenHelper

class AboutActivity : AppCompatActivity() {

    private var backImageView: ImageView? = null
    lateinit var softwareDetailTextView: TextView
    lateinit var buildDetailTextView: TextView
    private var titleTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_about)

        if("production".equals("qa",ignoreCase = true)){
            findViewById<TextView>(R.id.softwareTextView).setOnClickListener {
                DebugFragment().show(supportFragmentManager, null)
            }
        }

        // Views are looked up only after setContentView, so the lateinit fields throw if anything
        // reads them before onCreate reaches this point.
        backImageView = findViewById(R.id.backImageView)
        titleTextView = findViewById(R.id.titleTextView)
        softwareDetailTextView = findViewById(R.id.softwareDetailTextView)
        buildDetailTextView = findViewById(R.id.buildDetailTextView)
        buildDetailTextView.text = "1641315747"
        softwareDetailTextView.text = "4.6"


        backImageView?.background = ContextCompat.getDrawable(this,R.drawable.back_button_selector)
        backImageView?.setOnClickListener {
            onBackPressed()
        }

        titleTextView?.text= getString(R.string.support_app_about)

        // A new helper is built on each onCreate, so the page view is logged again whenever the
        // activity is recreated, such as on rotation.
        val elriFenHelper = ElriFenHelper(this)
        elriFenHelper
            .logPageViewEvent(ElriFenHelper.Companion.ScreenName.ACCOUNT_ABOUT)
    }
}
