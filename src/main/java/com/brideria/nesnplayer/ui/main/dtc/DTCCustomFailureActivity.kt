/*
 * Shows the past-due failure card. onCreate themes the screen, inflates the layout and creates the
 * analytics tracker. It then turns the whole message into one support link and wires the contact
 * and back buttons to shared click listeners.
 */
package com.brideria.nesnplayer.ui.main.dtc

import analytics2.FirebaseTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brideria.nesnplayer.R
import theme.ActivityThemer
import ui.callbacks.ActionClickListener
import ui.callbacks.MultiClickListener
import ui.callbacks.SupportLinkSpan

/**
 * Shown instead of the player when the subscription is past due: the message links to support,
 * "contact us" opens the support page, and back closes the screen.
 */
class DTCCustomFailureActivity : AppCompatActivity() {

    var firebaseTracker: FirebaseTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_dtc_custom_failure)
        firebaseTracker = FirebaseTracker(application)
        val message = findViewById<TextView>(R.id.dtc_failure_message)
        val text = SpannableString(message.text)
        // The span runs from 0 to the full length, so a tap anywhere on the message follows the
        // link. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        text.setSpan(SupportLinkSpan(this), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.text = text
        // A TextView without LinkMovementMethod does not pass taps to clickable spans, so the link
        // would not respond.
        message.movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.dtc_failure_contact_us).setOnClickListener(MultiClickListener(this, 0))
        findViewById<View>(R.id.dtc_failure_back).setOnClickListener(ActionClickListener(this, 0))
    }
}
