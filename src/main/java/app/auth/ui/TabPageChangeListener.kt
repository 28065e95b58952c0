/*
 * Reacts to pager page selection by logging an analytics button-select event. Unless the
 * activity's showSignIn flag is set, it also sends a click tracking event. It then resets the form
 * on the page being left, clearing its text, errors and validity flags. Selecting the
 * create-account page also logs a custom Braze event. Positions other than the two tab ordinals
 * throw.
 */
package app.auth.ui

import android.content.res.ColorStateList
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import config.RemoteConfigHolder
import androidx.core.content.ContextCompat

class TabPageChangeListener(
    val activity: AccountSignInOrUpActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        when (position) {
            AccountTab.AccountLogin.ordinal -> {
                activity.analytics?.logButtonSelect("create_account_signin")
                // A set showSignIn flag skips the tracking event once.
                if (!activity.showSignIn) {
                    Adjust.trackEvent(
                        AdjustEvent(
                            RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.click_account_create_sign_in
                        )
                    )
                } else {
                    activity.showSignIn = false
                }
                // The safe call skips the reset when the activity holds no create-account
                // fragment.
                activity.accountCreateFragment?.apply {
                    // Editable.clear returns Unit, so the also block runs whenever text is
                    // non-null, not only when the field had characters.
                    binding.inputPassword.text?.clear()?.also {
                        resetHintColor(binding.inputPasswordLayout)
                    }
                    binding.inputEmail.text?.clear()?.also {
                        resetHintColor(binding.inputLayoutEmail)
                    }
                    binding.inputFirstName.text?.clear()?.also {
                        resetHintColor(binding.inputLayoutFirstName)
                    }
                    // Re-enables expanded hints so each emptied field shows its hint inside the
                    // box again.
                    binding.inputLayoutFirstName.isExpandedHintEnabled = true
                    binding.inputLayoutEmail.isExpandedHintEnabled = true
                    binding.inputPasswordLayout.isExpandedHintEnabled = true
                    // An empty error string hides any error the layout was showing.
                    binding.inputPasswordLayout.error = ""
                    binding.inputLayoutFirstName.error = ""
                    binding.inputLayoutEmail.error = ""
                    // The password hint moves from the layout to the EditText itself, using the
                    // password_hint string.
                    binding.inputPasswordLayout.hint = ""
                    binding.inputPassword.hint = getString(R.string.password_hint)
                    // Set after the clears, these leave every create-account field counted as not
                    // valid.
                    firstNameValid = false
                    emailValid = false
                    passwordValid = false
                }
            }
            AccountTab.AccountCreate.ordinal -> {
                activity.analytics?.logButtonSelect("login_create_account")
                activity.brazeProvider.braze.logCustomEvent(
                    "create_account_started"
                )
                // Same one-shot skip as the login branch; whichever tab is selected first after
                // the flag is set consumes it.
                if (!activity.showSignIn) {
                    Adjust.trackEvent(
                        AdjustEvent(
                            RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.click_sign_in_create_account_tab
                        )
                    )
                } else {
                    activity.showSignIn = false
                }
                activity.tabSelectionAdapter?.apply {
                    binding.emailInput.text?.clear()?.also {
                        // requireActivity throws on a detached fragment, so the grey hint colour
                        // is applied only while the login fragment is added.
                        if (isAdded) {
                            binding.emailLayout.defaultHintTextColor =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.grey
                                    )
                                )
                        }
                    }
                    binding.passwordInput.text?.clear()?.also {
                        if (isAdded) {
                            binding.passwordLayout.defaultHintTextColor =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.grey
                                    )
                                )
                        }
                    }
                    binding.emailLayout.isExpandedHintEnabled = true
                    binding.passwordLayout.isExpandedHintEnabled = true
                    binding.emailLayout.error = ""
                    binding.passwordLayout.error = ""
                    // As on the other page, both login fields are marked not valid after being
                    // emptied.
                    emailValid = false
                    passwordValid = false
                }
            }
            else -> throw IllegalArgumentException("Invalid Tab")
        }
    }
}
