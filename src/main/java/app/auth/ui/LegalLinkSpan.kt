/*
 * Clickable text span that opens the remotely configured privacy URL in the web activity and draws
 * itself without underline in the ocean colour.
 */
package app.auth.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import config.RemoteConfigHolder
import app.ui.dialog2.openInWebActivity
import com.brideria.nesnplayer.R

class LegalLinkSpan(private val fragment: AccountLoginFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        // Does nothing when the fragment has no activity; a null privacy URL becomes an empty
        // string.
        fragment.activity?.let { it.openInWebActivity(RemoteConfigHolder.getPrivacyUrl().orEmpty()) }
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false // remove the underline
        // requireContext throws if the fragment is detached when the span is drawn.
        paint.color = ContextCompat.getColor(fragment.requireContext(), R.color.ocean)
    }

}
