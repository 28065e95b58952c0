/*
 * Serves the two account pages to a ViewPager2 from fragments built once with the adapter, and
 * records each created fragment on the activity, where the page-change listener later reads it.
 */
package app.auth.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity

class AccountTabsAdapter(
    fragment: AccountSignInOrUpActivity
) : FragmentStateAdapter(fragment) {

    val activity = fragment
    val accountCreateFragment = AccountCreateFragment()
    val loginFragment = AccountLoginFragment()

    override fun getItemCount(): Int = AccountTab.Total.ordinal

    /**
     * Each call for a position returns the same instance; an unknown position throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        AccountTab.AccountCreate.ordinal -> {
            accountCreateFragment.also {
                activity.accountCreateFragment = accountCreateFragment
            }
        }
        AccountTab.AccountLogin.ordinal -> {
            loginFragment.also { activity.tabSelectionAdapter = loginFragment }
        }
        else -> throw IllegalArgumentException("Invalid Tab")
    }

}
