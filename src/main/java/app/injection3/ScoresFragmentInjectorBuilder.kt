package app.injection3

import app.scores.ScoresFragment
import dagger.android.AndroidInjector

/**
 * A Dagger-Android builder for ScoresFragment; it has no members of its own.
 */
abstract class ScoresFragmentInjectorBuilder : AndroidInjector.Builder<ScoresFragment>()
