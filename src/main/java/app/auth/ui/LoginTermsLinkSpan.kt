/*
 * Opens the remote terms URL in the web screen on click and draws the link in its own style; both
 * paths go through the held fragment.
 */
package app.auth.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder
import app.ui.dialog2.openInWebActivity

class LoginTermsLinkSpan(val fragment: AccountLoginFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        // A detached fragment has no activity, so a click then does nothing.
        fragment.activity?.let {
            // Unlike FaqLinkSpan, termsUrl is passed as is, with no bundled fallback.
            it.openInWebActivity(
                RemoteConfigHolder.getTermsUrl().orEmpty()
            )
        }
    }

    /**
     * Same styling as FaqLinkSpan: no underline, ocean colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // requireContext throws IllegalStateException if the span is drawn while the fragment is
        // detached.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.ocean)
    }
}
