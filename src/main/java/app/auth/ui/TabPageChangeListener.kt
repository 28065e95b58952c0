package app.auth.ui

import android.content.res.ColorStateList
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import config.RemoteConfigHolder
import resources.ColorResources

class TabPageChangeListener(
    val activity: AccountSignInOrUpActivity
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Positions are AccountTab ordinals; any other value throws.
     */
    override fun onPageSelected(position: Int) {

        when (position) {
            // Leaving the create form clears its fields, errors and validity flags, so returning
            // to it starts fresh with submit disabled.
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
                    // Resetting the flag here means later tab switches are tracked again.
                    activity.showSignIn = false
                }
                activity.accountCreateFragment?.apply {
                    // The hint turns grey only when the text was non-null, because clear() runs
                    // inside the safe call.
                    binding.passwordEditText.text?.clear()?.also {
                        applyGreyHint(binding.inputPasswordLayout)
                    }
                    binding.emailEditText.text?.clear()?.also {
                        applyGreyHint(binding.inputLayoutEmail)
                    }
                    binding.firstNameEditText.text?.clear()?.also {
                        applyGreyHint(binding.inputLayoutFirstName)
                    }
                    binding.inputLayoutFirstName.isExpandedHintEnabled = true
                    binding.inputLayoutEmail.isExpandedHintEnabled = true
                    binding.inputPasswordLayout.isExpandedHintEnabled = true
                    binding.inputPasswordLayout.error = ""
                    binding.inputLayoutFirstName.error = ""
                    binding.inputLayoutEmail.error = ""
                    // The layout hint is emptied and the hint goes on the EditText itself, so only
                    // one hint label shows.
                    binding.inputPasswordLayout.hint = ""
                    binding.passwordEditText.hint = getString(R.string.password_hint)
                    firstNameValid = false
                    emailValid = false
                    passwordValid = false
                }
            }
            // Leaving the login form resets its email and password fields, errors and validity
            // flags.
            AccountTab.AccountCreate.ordinal -> {
                activity.analytics?.logButtonSelect("login_create_account")
                activity.brazeProvider.braze.logCustomEvent(
                    "create_account_started"
                )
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
                    binding.emailEditText.text?.clear()?.also {
                        // The isAdded check keeps requireActivity from throwing when the login
                        // fragment is not attached.
                        if (isAdded) {
                            binding.inputLayoutEmail.defaultHintTextColor =
                                ColorStateList.valueOf(
                                    ColorResources.ContextColorResolver.getColor(
                                        requireActivity(),
                                        R.color.grey
                                    )
                                )
                        }
                    }
                    // Clearing inputEmail greys the password layout hint, not the email one.
                    binding.inputEmail.text?.clear()?.also {
                        if (isAdded) {
                            binding.inputPasswordLayout.defaultHintTextColor =
                                ColorStateList.valueOf(
                                    ColorResources.ContextColorResolver.getColor(
                                        requireActivity(),
                                        R.color.grey
                                    )
                                )
                        }
                    }
                    binding.inputLayoutEmail.isExpandedHintEnabled = true
                    binding.inputPasswordLayout.isExpandedHintEnabled = true
                    binding.inputLayoutEmail.error = ""
                    binding.inputPasswordLayout.error = ""
                    emailValid = false
                    passwordValid = false
                }
            }
            else -> throw IllegalArgumentException("Invalid Tab")
        }
    }
}
