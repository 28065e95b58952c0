/*
 * Runs the onboarding screen that asks for location access. onCreate creates the analytics tracker
 * and records the screen, onCreateView inflates the layout, and onViewCreated wires the buttons
 * and makes a fixed character range of the description a privacy-policy link that opens
 * WebActivity with a slide transition. Calls through the analytics and callback fields are safe
 * calls, so a missing tracker or callback only skips that step.
 */
package app.onboarding.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics2.FirebaseTracker
import androidx.fragment.app.n_2
import app.config2.AppConfig
import app.schedule.ScheduleHelper
import colors.ColorResources
import com.google.android.material.datepicker.r_2
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.web.WebActivity
import config.RemoteConfigHolder
import tracking.AccountSession
import tracking.AnalyticsScreen

class LocationServicesFragment() : n_2() {

    /**
     * Set by the host. While it is null, Maybe later is still logged but its result goes nowhere.
     */
    var callback: LocationPermissionCallback? = null
    var analytics: FirebaseTracker? = null

    // The config is accepted but not kept.
    @Suppress("UNUSED_PARAMETER")
    constructor(appConfig: AppConfig) : this()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        L1()

        // The tracker is created here, before any view exists, so the click handlers set up later
        // already find it.
        analytics = FirebaseTracker(requireActivity().application)
        AccountSession(requireActivity()).trackScreen(AnalyticsScreen.ONBOARDING_LOCATION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ScheduleHelper(activity)
        return inflater.inflate(R.layout.fragment_location_service, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics?.setCurrentScreen(activity as Activity, "location_services")

        // The Allow button uses a separate listener with kind 1; Maybe later reports not granted.
        view.findViewById<View?>(R.id.location_allow)?.setOnClickListener(r_2(this, 1))
        view.findViewById<View?>(R.id.location_maybe)?.setOnClickListener {
            analytics?.logButtonSelect("skip_location_services")
            callback?.onResult(false)
        }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                analytics?.logButtonSelect("privacy_policy")
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("url", RemoteConfigHolder.privacyPolicyUrl())
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Without a context the paint is left as it is, so the link keeps the surrounding
                // text's style.
                val context = context ?: return
                ds.color = ColorResources.Compat.getColor(context, R.color.blue_link_text)
                ds.isUnderlineText = true
            }
        }
        // The span range 15 until 29 covers 14 characters. The string resource must therefore be
        // at least 29 characters long, or setSpan throws IndexOutOfBoundsException.
        val spannableString = SpannableString(getString(R.string.location_privacy)).apply {
            // This return leaves onViewCreated itself, not just the apply block. Without a
            // context, the description text is never set.
            val context = context ?: return
            setSpan(
                ForegroundColorSpan(ColorResources.Compat.getColor(context, R.color.blue_link_text)),
                15, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(clickableSpan, 15, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tv_no_thanks = view.findViewById<TextView>(R.id.location_desc)
        tv_no_thanks.setText(spannableString, TextView.BufferType.SPANNABLE)
        // The ClickableSpan only receives taps when this movement method is set. Without it, the
        // link text does nothing.
        tv_no_thanks.movementMethod = LinkMovementMethod.getInstance()
        context?.let {
            // The highlight is transparent so tapping the link shows no coloured box behind it.
            tv_no_thanks.highlightColor =
                ColorResources.Compat.getColor(it, R.color.transparent)
        }
    }

    /**
     * Receives the outcome of the location prompt from this screen.
     */
    interface LocationPermissionCallback {
        fun onResult(granted: Boolean)
    }
}
