/*
 * Labels the account screen's tabs by position for TabLayoutMediator.
 */
package tabconfig

import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the sign-in-or-create screen's tabs after its pages: 0 is CREATE ACCOUNT and 1 is
 * SIGN IN, the labels that AccountSignInOrUpActivity.showPasswordResetSent switches by.
 */
class EmailResult(private val activity: AccountSignInOrUpActivity) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only position 0 is CREATE ACCOUNT; position 1, and any later page that is added, gets
        // SIGN IN.
        tab.text = if (position == 0) "CREATE ACCOUNT" else "SIGN IN"
    }
}
