/*
 * Abstract Dagger AndroidInjector builder type for injecting SplashActivity instances.
 */
package app.splash

import com.brideria.nesnplayer.ui.splash.SplashActivity
import dagger.android.AndroidInjector

abstract class SplashActivitySubcomponentBuilder : AndroidInjector.Builder<SplashActivity>()
