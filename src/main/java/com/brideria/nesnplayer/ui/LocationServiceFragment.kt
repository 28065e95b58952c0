/*
 * Shows a dialog asking the user whether to allow location use, reports the answer to a
 * LocationServiceListener, and logs analytics for each tap. onCreate sets the dialog style,
 * creates the AnalyticsProvider and logs a page view. onCreateView creates a PermissionsProvider
 * and inflates the layout. onViewCreated then wires the two buttons and turns part of the
 * description into a tappable link that opens the remotely configured privacy URL in WebActivity.
 */
package com.brideria.nesnplayer.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.brideria.nesnplayer.R
import app.config2.AppConfig
import com.brideria.nesnplayer.providers.PermissionsProvider
import com.brideria.nesnplayer.ui.main.web.WebActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

class LocationServiceFragment(
    val appConfig: AppConfig
) : DialogFragment() {

    companion object {

        @JvmStatic
        val TAG: String = LocationServiceFragment::class.java.simpleName
    }

    /**
     * Set in onCreate; every call on it uses ?. and does nothing while it is null.
     */
    var analyticsProvider: AnalyticsProvider? = null
    /**
     * Assigned by the host. While it is null, button taps still log analytics but report no
     * choice.
     */
    var listener: LocationServiceListener? = null
    var permissionsProvider: PermissionsProvider? = null

    /**
     * Supplies a default AppConfig when the fragment is built with no arguments.
     */
    @Suppress("unused") // Auto constructed by Android
    constructor() : this(AppConfig())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme_Normal)
        analyticsProvider =
            AnalyticsProvider(requireActivity().application)
        ElriFenHelper(requireActivity()).logPageViewEvent(ElriFenHelper.Companion.ScreenName.ONBOARDING_LOCATION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.permissionsProvider = PermissionsProvider(activity)
        return inflater.inflate(R.layout.fragment_location_service, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsProvider?.setScreenName(activity!!, "location_services")

        requireView().findViewById<AppCompatButton>(R.id.location_allow).setOnClickListener {
            analyticsProvider?.logAppButtonEvent("allow_location_services")
            listener?.doesUserAllowLocation(true)
        }

        requireView().findViewById<AppCompatButton>(R.id.location_maybe).setOnClickListener {
            analyticsProvider?.logAppButtonEvent("skip_location_services")
            listener?.doesUserAllowLocation(false)
        }

        // Tapping opens WebActivity with the privacy URL under the "url" extra and slides it in
        // from the right. updateDrawState colors and underlines the linked characters only when a
        // context is available.
        val clickable = object : ClickableSpan() {
            override fun onClick(textView: View) {
                analyticsProvider?.logAppButtonEvent("privacy_policy")

                val webPage = Intent(activity, WebActivity::class.java)
                webPage.putExtra("url", RemoteConfig.privacyUrl)
                activity?.startActivity(webPage)
                activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }

            override fun updateDrawState(ds: TextPaint) {
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.blue_link_text)
                    ds.isUnderlineText = true
                }
            }
        }

        val privacyText = getString(R.string.location_privacy)
        val ss = SpannableString(privacyText)
        // If the fragment has no context here, it returns before styling the text; the buttons are
        // already wired by this point.
        val context = this.context ?: return
        // Both spans cover characters 15 through 28, because end index 29 is exclusive. Every
        // translation of the string must therefore be at least 29 characters long, or setSpan
        // throws.
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.blue_link_text
                )
            ), 15, 29, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(clickable, 15, 29, SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.location_desc).setText(ss, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // onClick never fires.
        requireView().findViewById<TextView>(R.id.location_desc).movementMethod = LinkMovementMethod.getInstance()
        // A translucent highlight replaces the default tint shown while the link is pressed.
        requireView().findViewById<TextView>(R.id.location_desc).highlightColor =
            ContextCompat.getColor(context, R.color.translucent)
    }

    interface LocationServiceListener {

        /**
         * Receives true from the allow button and false from the maybe button.
         */
        fun doesUserAllowLocation(allow: Boolean)
    }
}
