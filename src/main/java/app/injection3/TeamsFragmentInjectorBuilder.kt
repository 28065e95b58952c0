/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject TeamsFragment.
 */
package app.injection3

import app.team.TeamsFragment
import dagger.android.AndroidInjector

abstract class TeamsFragmentInjectorBuilder : AndroidInjector.Builder<TeamsFragment>()
