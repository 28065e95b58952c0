/*
 * A bare fragment that carries a refreshable presenter for the refresh control to call.
 */
package picks

import androidx.fragment.app.Fragment
import app.ui.Refreshable

/**
 * The picks page whose refresh control ui.main.routing.TabClickListener (kind 2) serves: a click
 * asks its presenter to load the picks again. No screen of this program opens it.
 */
class PicksFragment : Fragment() {

    /**
     * Stays null until assigned from outside; the fragment itself never sets it.
     */
    var presenter: Refreshable? = null
}
