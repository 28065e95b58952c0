/*
 * Implements main-screen navigation on top of MainActivity. Tab sections are fragments kept in the
 * activity's fragment manager under fixed tags, while every other destination is an activity
 * started by intent. Each tab method goes through showFragment, which reuses the tagged fragment
 * or builds one from the supplied factory. showFragment also hides all the other fragments and
 * caps their lifecycle, so only the shown tab becomes resumed. mainActivity must be assigned
 * before any method runs. Intents that set flags assign a raw value, which replaces every flag set
 * earlier.
 */
package ui.main.routing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.bets.BetsFragment
import app.news.NewsFragment
import app.schedule2.ScheduleFragment
import app.scores.ScoresFragment
import app.team.TeamsFragment
import app.ui.BaseFragment
import app.watch.WatchFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import com.brideria.nesnplayer.ui.search.SearchableActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainRouterImpl : MainRouter {
    /**
     * It is assigned from outside after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity

    override fun showSchedule(root: Boolean) {
        // The factory runs only when no usable SCHEDULE fragment exists. Schedule and Watch both
        // start at channel position 0.
        showFragment("SCHEDULE", {
            val params = ScheduleFragment()
            params.setArguments(Bundle().apply {
                putInt("CHANNEL_POSITION_SELECTED", 0)
            })
            params
        }, root)
    }

    override fun openPlayer() {
        val context = mainActivity
        val destination = BitmovinPlayerActivity::class.java
        val intent = Intent(mainActivity, destination).apply {
            flags = 276824064
            putExtra("close_affinity", true)
        }
        context.startActivity(intent)
    }

    override fun showTeams(root: Boolean) {
        showFragment("TEAMS", {
            val params = TeamsFragment()
            params.setArguments(Bundle())
            params
        }, root)
    }

    // Reuses the fragment with this tag if it is still attached, otherwise creates and adds a new one;
    // when root is true a reused fragment is shown without a new back-stack entry.
    private fun showFragment(tag: String, creator: () -> Fragment, root: Boolean) {
        // Navigation requested while the activity is finishing is ignored, and no transaction is
        // started.
        if (mainActivity.isFinishing) {
            return
        }
        val fragmentManager = mainActivity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        // A detached fragment counts as missing, so a fresh instance is added under the same tag
        // instead.
        if (fragment == null || fragment.isDetached) {
            val newFragment = creator()
            val transactionBuilder = fragmentManager.beginTransaction()
            // Passing null as the excluded fragment hides every fragment currently in the manager.
            detachOtherFragments(transactionBuilder, null)
            transactionBuilder.setReorderingAllowed(true)
            // A newly added fragment always gets a back-stack entry named by its tag, whatever
            // root is. Pressing back then reverses the add and the hides.
            transactionBuilder.addToBackStack(tag)
            transactionBuilder.add(R.id.main_content, newFragment, tag)
            transactionBuilder.commit()
        } else {
            val builder = fragmentManager.beginTransaction()
            detachOtherFragments(builder, fragment)
            try {
                // setMaxLifecycle rejects fragments not added to this manager. The guard and the
                // catch keep such a rejection from aborting the tab switch.
                if (fragment.isAdded && !fragment.isRemoving) {
                    builder.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }
            } catch (e: IllegalArgumentException) {
                Log.e("MainActivity", "fragmentTransaction: ${e.message}")
            }
            // For example, showNews(true) on an existing NEWS fragment swaps tabs without a back
            // entry. showNews(false) records one, so back returns to the previous tab.
            if (!root) {
                builder.addToBackStack(null)
            }
            // Only a fragment coming back from hidden that extends BaseFragment is marked for a
            // pending refresh.
            if (fragment.isHidden && fragment is BaseFragment) {
                (fragment as BaseFragment).markRefreshPending()
            }
            // show undoes the earlier hide and attach undoes a detach. Both have no effect on a
            // fragment that is already visible and attached.
            builder.show(fragment)
            builder.attach(fragment)
            builder.setReorderingAllowed(true)
            builder.commit()
        }
    }

    // Hides every fragment except the excluded one and caps its lifecycle at STARTED.
    private fun detachOtherFragments(builder: FragmentTransaction, excluded: Fragment?) {
        val fragmentManager = mainActivity.supportFragmentManager
        // The loop covers fragments already in the manager, not the one being added by this same
        // pending transaction.
        for (fragment in fragmentManager.getFragments()) {
            if (fragment != excluded) {
                builder.hide(fragment)
                try {
                    if (fragment.isAdded) {
                        if (!fragment.isRemoving) {
                            // Capping at STARTED keeps hidden tabs alive but moves them out of
                            // RESUMED.
                            builder.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    Log.e("MainActivity", "fragmentTransaction: ${e.message}")
                }
            }
        }
    }

    override fun goToLogin() {
        // MainScope runs on the main dispatcher, so this body is posted and runs after goToLogin
        // returns.
        MainScope().launch {
            val intent = Intent(mainActivity, AccountSignInOrUpActivity::class.java).apply {
                putExtra("selectedTab", "SIGN IN")
                flags = 268468224
            }
            mainActivity.startActivity(intent)
            // The animation override is placed right after startActivity so that it applies to
            // this transition.
            mainActivity.overridePendingTransition(R.anim.exit_to_right, R.anim.enter_from_left)
            // The main activity finishes first. The player activity is then started from that
            // finishing activity.
            mainActivity.finish()
            openPlayer()
        }
    }

    override fun openPlayerInFront() {
        val intent = Intent(mainActivity, BitmovinPlayerActivity::class.java).apply {
            putExtra("bring_front", true)
            flags = 276955136
        }
        mainActivity.startActivity(intent)
    }

    override fun openAccount(userName: String) {
        val context = mainActivity
        val destination = AccountActivity::class.java
        val intent = Intent(mainActivity, destination).apply {
            putExtra("userName", userName)
            // Forwards the main activity's launch URI to the account screen; if the intent or its
            // data is null, the data stays null.
            data = mainActivity.intent?.data
            flags = 536870912
        }
        context.startActivity(intent)
    }

    override fun showWatch(root: Boolean) {
        showFragment("WATCH", {
            val params = WatchFragment()
            params.setArguments(Bundle().apply {
                putInt("CHANNEL_POSITION_SELECTED", 0)
            })
            params
        }, root)
    }

    override fun showNews(root: Boolean) {
        showFragment("NEWS", {
            val params = NewsFragment()
            params.setArguments(Bundle())
            params
        }, root)
    }

    override fun showScores(root: Boolean) {
        showFragment("SCORES", {
            val params = ScoresFragment()
            params.setArguments(Bundle())
            params
        }, root)
    }

    override fun showBets(root: Boolean) {
        showFragment("BETS", {
            val params = BetsFragment()
            params.setArguments(Bundle())
            params
        }, root)
    }

    override fun openSearch() {
        // The search screen is opened with a plain intent that carries no flags or extras.
        val intent = Intent(mainActivity, SearchableActivity::class.java)
        mainActivity.startActivity(intent)
    }
}
