/*
 * Clickable span on the terms part of LoginFragment's terms line. A tap asks the fragment's
 * listener to open the remotely configured terms URL.
 */
package app.onboarding

import android.text.style.ClickableSpan
import android.view.View
import com.brideria.nesnplayer.R
import remoteconfig.RemoteConfigHolder

class TermsLinkSpan(private val fragment: LoginFragment) : ClickableSpan() {
    //region Override Methods
    override fun onClick(widget: View) {
        val fragment = fragment

        // Both this call and the analytics event below are skipped when the listener or the
        // tracker is null.
        fragment.listener?.showWebPage(
            fragment.getString(R.string.support_terms),
            RemoteConfigHolder.termsUrl()
        )

        fragment.analytics?.logButtonSelect("terms_and_conditions")
    }
    //endregion
}
