/*
 * Clickable span on the privacy part of LoginFragment's terms line. A tap asks the fragment's
 * listener to open the remotely configured privacy URL.
 */
package app.onboarding

import android.text.style.ClickableSpan
import android.view.View
import com.brideria.nesnplayer.R
import remoteconfig.RemoteConfigHolder

class PrivacyLinkSpan(private val fragment: LoginFragment) : ClickableSpan() {
    //region Override Methods
    override fun onClick(widget: View) {
        val fragment = fragment

        // Both this call and the analytics event are skipped when the listener or the tracker is
        // null.
        fragment.listener?.showWebPage(
            fragment.getString(R.string.support_privacy),
            RemoteConfigHolder.privacyUrl()
        )

        // Analytics Hook
        fragment.analytics?.logButtonSelect("privacy_policy")
    }
    //endregion
}
