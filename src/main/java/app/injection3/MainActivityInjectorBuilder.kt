/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject MainActivity.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.MainActivity
import dagger.android.AndroidInjector

abstract class MainActivityInjectorBuilder : AndroidInjector.Builder<MainActivity>()
