/*
 * Dagger AndroidInjector builder whose injection target is TeamScoresFragment.
 */
package di.injector.builders

import dagger.android.AndroidInjector
import app.scores2.TeamScoresFragment

abstract class FragmentInjectorBuilder : AndroidInjector.Builder<TeamScoresFragment>()
