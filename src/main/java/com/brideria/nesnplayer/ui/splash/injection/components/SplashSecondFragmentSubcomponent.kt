/*
 * Gives SplashSecondFragment its own dagger.android injector, registered through the fragment
 * builder module. Its module is empty, so this fragment only gets bindings inherited from the
 * enclosing components.
 */
package com.brideria.nesnplayer.ui.splash.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Second Fragment Components
 */
@FragmentScope
@Subcomponent(
    modules = [
        SplashSecondFragmentSubcomponent.SplashSecondFragmentModule::class
    ]
)
interface SplashSecondFragmentSubcomponent : AndroidInjector<SplashSecondFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashSecondFragment>()

    @dagger.Module
    abstract class SplashSecondFragmentModule
}
