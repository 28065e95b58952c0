/*
 * Makes a span of text act as a link that opens the help page in WebActivity.
 */
package ui.callbacks

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import config.RemoteConfigHolder

class SupportLinkSpan(private val activity: DTCCustomFailureActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        val intent = Intent(activity, WebActivity::class.java).apply {
            // A fixed fallback URL is used when the remote API, its support link or its help URL
            // is null.
            val url = RemoteConfigHolder.remoteApi?.supportsLink?.helpUrl ?: "https://sportsapp.example/"
            putExtra("url", url)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, and the next two lines override
        // its underline and color.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.ocean)
    }
}
