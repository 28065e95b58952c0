/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject WatchFragment.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.watch.WatchFragment
import dagger.android.AndroidInjector

abstract class WatchFragmentInjectorBuilder : AndroidInjector.Builder<WatchFragment>()
