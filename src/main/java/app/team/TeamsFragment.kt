/*
 * Shows a two-tab team screen in which each tab shows its own child fragment in the content
 * container. onCreateView inflates the binding and adds dividers between the tabs. onViewCreated
 * adds two tabs tagged with a Franchise, attaches the listener, then selects a starting tab, and
 * that selection runs the listener. Each selection stores the franchise in preferences so the next
 * view starts on that team. Child fragments are created on their first selection, cached in fields
 * and afterwards shown or hidden instead of being replaced, which keeps their state.
 */
package app.team

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder
import databinding.FragmentTeamsBinding
import javax.inject.Inject
import app.landing.Franchise
import app.settings.AppPreferences
import app.ui.BaseFragment

class TeamsFragment : BaseFragment() {

    @Inject lateinit var preferencesProvider: AppPreferences

    private var binding: FragmentTeamsBinding? = null

    private var bruinsFragment: TeamShelvesFragment? = null
    private var redSoxFragment: TeamHighlightsFragment? = null

    /**
     * Only child fragments created so far receive the flag.
     */
    override fun markRefreshPending() {
        refreshPending = true
        bruinsFragment?.refreshPending = true
        redSoxFragment?.refreshPending = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTeamsBinding.inflate(inflater, container, false)
        this.binding = binding

        // Draw a colored divider between the tabs.
        (binding.teamTabs.getChildAt(0) as? LinearLayout)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ColorDrawable(ContextCompat.getColor(inflater.context, R.color.black_gray))
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding here keeps no view references after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding there is no tab layout to fill.
        val binding = binding ?: return

        val bruinsTab =
            binding.teamTabs.newTab()
                .setText(R.string.teams_bruins)
                .setIcon(R.drawable.ic_bruins)
                .setCustomView(R.layout.item_teams_nav)
                .setTag(Franchise.Bruins)
        binding.teamTabs.addTab(bruinsTab)

        val redSoxTab =
            binding.teamTabs.newTab()
                .setText(R.string.teams_red_sox)
                .setIcon(R.drawable.ic_red_sox)
                .setCustomView(R.layout.item_teams_nav)
                .setTag(Franchise.RedSox)
        binding.teamTabs.addTab(redSoxTab)

        // TabLayout selects the first tab added before this listener exists, so selecting that tab
        // later arrives as a reselection.
        binding.teamTabs.addOnTabSelectedListener(TabSelectedListener(bruinsTab, redSoxTab, binding))

        // A missing or unknown stored value gives null, and the choice falls back to remote
        // config.
        val preferredTeam =
            preferencesProvider
                .preferences
                .getString("TEAMS_INITIAL_TEAM", null)
                ?.let { team -> Franchise.entries.firstOrNull { value -> value.internalValue == team } }

        // With no stored team and a remote initialTeam of "redsox", this picks RedSox and so
        // redSoxTab; a null config or any other value gives bruinsTab.
        val firstTab = when (preferredTeam ?: when (RemoteConfigHolder.remoteApi?.teams?.initialTeam) {
            "redsox" -> Franchise.RedSox
            else -> Franchise.Bruins
        }) {
            Franchise.RedSox -> redSoxTab
            else -> bruinsTab
        }
        firstTab.select()
    }

    private inner class TabSelectedListener(
        private val bruinsTab: TabLayout.Tab,
        private val redSoxTab: TabLayout.Tab,
        private val binding: FragmentTeamsBinding
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.tag as? Franchise)?.let { franchise ->
                preferencesProvider
                    .preferences
                    .edit {
                        putString(
                            "TEAMS_INITIAL_TEAM",
                            franchise.internalValue
                        )
                    }
            }

            // apply only runs on a newly built fragment, so the cache field is set once and later
            // selections reuse that instance. An unknown tab gives null, which hides every child
            // and adds nothing.
            val fragment = when (tab) {
                bruinsTab -> bruinsFragment ?: TeamShelvesFragment()
                    .apply {
                        arguments = Bundle()
                        bruinsFragment = this
                    }
                redSoxTab -> redSoxFragment ?: TeamHighlightsFragment()
                    .apply {
                        arguments = Bundle()
                        redSoxFragment = this
                    }
                else -> null
            }

            val fragmentTransaction = childFragmentManager.beginTransaction()
            var found = false
            // Showing the match and hiding all others keeps one child visible while the others
            // stay alive.
            childFragmentManager.fragments.forEach { frag ->
                if (frag == fragment) {
                    fragmentTransaction.show(frag)
                    found = true
                } else {
                    fragmentTransaction.hide(frag)
                }
            }
            if (!found && fragment != null)
                fragmentTransaction.add(binding.teamContent.id, fragment)
            // The commit runs synchronously, so a quick second selection finds the added fragment
            // in the list and does not add it again.
            fragmentTransaction.commitNow()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        /**
         * Reselection repeats the full selection, which also handles the already selected first
         * tab.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)
    }

    companion object
}
