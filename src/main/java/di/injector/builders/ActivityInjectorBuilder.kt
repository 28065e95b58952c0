/*
 * Dagger AndroidInjector builder whose injection target is ScoreDetailsFragment.
 */
package di.injector.builders

import dagger.android.AndroidInjector
import scoredetails.ScoreDetailsFragment

abstract class ActivityInjectorBuilder : AndroidInjector.Builder<ScoreDetailsFragment>()
