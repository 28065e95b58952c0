/*
 * Abstract Dagger injector builder whose injection target is TeamShelvesFragment.
 */
package app.ui3

import app.team.TeamShelvesFragment
import dagger.android.AndroidInjector

abstract class InjectedActivity : AndroidInjector.Builder<TeamShelvesFragment>()
