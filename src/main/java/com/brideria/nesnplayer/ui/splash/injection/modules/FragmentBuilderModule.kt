package com.brideria.nesnplayer.ui.splash.injection.modules

import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.ui.splash.injection.components.SplashFragmentSubcomponent
import com.brideria.nesnplayer.ui.splash.injection.components.SplashSecondFragmentSubcomponent
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 *  Every Fragment Builder injection module which is will have binding
 */
@dagger.Module
abstract class FragmentBuilderModule {

    /**
     *   SplashFragment and Its Factory Constructor to bind to Activity Fragment Binding.
     *   Splash fragment will be added through KEY and VALUE of #SplashFragment and SplashFragmentSubcomponent factory
     */
    @Binds
    @IntoMap
    @ClassKey(SplashFragment::class)
    abstract fun bindSplashFragmentInjectorFactory(builder: SplashFragmentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>


    /**
     * Without this map entry, injecting SplashSecondFragment fails at runtime with no factory
     * found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashSecondFragment::class)
    abstract fun bindSplashSecondFragmentInjectorFactory(builder: SplashSecondFragmentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

}
