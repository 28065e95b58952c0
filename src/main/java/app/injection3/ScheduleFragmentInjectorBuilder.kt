/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject ScheduleFragment.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.home.ScheduleFragment
import dagger.android.AndroidInjector

abstract class ScheduleFragmentInjectorBuilder : AndroidInjector.Builder<ScheduleFragment>()
