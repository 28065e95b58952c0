/*
 * Abstract Dagger injector builder whose injection target is TeamHighlightsFragment.
 */
package app.ui3

import app.team.TeamHighlightsFragment
import dagger.android.AndroidInjector

abstract class InjectedFragment : AndroidInjector.Builder<TeamHighlightsFragment>()
