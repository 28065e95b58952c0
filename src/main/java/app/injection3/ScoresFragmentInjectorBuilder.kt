/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject ScoreFragment.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.scores.ScoreFragment
import dagger.android.AndroidInjector

abstract class ScoresFragmentInjectorBuilder : AndroidInjector.Builder<ScoreFragment>()
