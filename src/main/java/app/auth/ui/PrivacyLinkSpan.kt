/*
 * Clickable span that opens the remote-configured privacy URL in the web activity and draws as
 * ocean-coloured text without an underline.
 */
package app.auth.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder
import app.ui.dialog2.AlertDialogHelper
import androidx.core.content.ContextCompat
import app.ui.dialog2.openInWebActivity

class PrivacyLinkSpan(val fragment: AccountCreateFragment) : ClickableSpan() {

    override fun onClick(textView: View) {
        val activity = fragment.activity
        // A detached fragment has no activity, so the click is ignored; a null URL is passed on as
        // an empty string.
        if (activity != null) {
            activity.openInWebActivity(RemoteConfigHolder.getPrivacyUrl().orEmpty())
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.ocean)
    }
}
