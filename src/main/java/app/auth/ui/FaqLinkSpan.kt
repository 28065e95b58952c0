/*
 * A clickable span that opens the FAQ page from the login text in a web activity.
 */
package app.auth.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder
import app.ui.dialog2.openInWebActivity

class FaqLinkSpan(val fragment: AccountLoginFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        // Does nothing once the fragment is detached; the URL comes from remote config, or from
        // the faq_link string when that is null.
        fragment.activity?.let {
            it.openInWebActivity(
                RemoteConfigHolder.getFaqUrl() ?: fragment.getString(R.string.faq_link)
            )
        }
    }
    /**
     * Removes the default link underline and colours the span ocean.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(fragment.requireContext(),R.color.ocean)
    }
}
