/*
 * Abstract Dagger AndroidInjector builder type for injecting SplashFragment instances.
 */
package app.splash

import com.brideria.nesnplayer.ui.splash.splash.SplashFragment
import dagger.android.AndroidInjector

abstract class SplashFragmentSubcomponentBuilder : AndroidInjector.Builder<SplashFragment>()
