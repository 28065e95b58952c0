/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject BetsFragment.
 */
package app.injection3

import app.bets.BetsFragment
import dagger.android.AndroidInjector

abstract class BetsFragmentInjectorBuilder : AndroidInjector.Builder<BetsFragment>()
