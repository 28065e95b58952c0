/*
 * Dagger AndroidInjector builder whose injection target is TeamStandingsFragment.
 */
package di.injector.builders

import dagger.android.AndroidInjector
import app.scores.standings.TeamStandingsFragment

abstract class ReceiverInjectorBuilder : AndroidInjector.Builder<TeamStandingsFragment>()
