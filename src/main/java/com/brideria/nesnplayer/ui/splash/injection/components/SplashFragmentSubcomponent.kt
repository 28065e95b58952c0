/*
 * Builds the dagger.android injector for SplashFragment and maps each SplashContract role to its
 * concrete class. The fragment being injected is itself bound as the View, so the presenter,
 * interactor and router are wired to that same fragment instance.
 */
package com.brideria.nesnplayer.ui.splash.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.splash.splash.SplashContract
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment
import com.brideria.nesnplayer.ui.splash.splash.SplashInteractor
import com.brideria.nesnplayer.ui.splash.splash.SplashPresenter
import com.brideria.nesnplayer.ui.splash.splash.SplashRouter
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(
    modules = [SplashFragmentSubcomponent.SplashFragmentModule::class]
)
interface SplashFragmentSubcomponent : AndroidInjector<SplashFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashFragment>()


    @dagger.Module
    abstract class SplashFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideView(splashFragment: SplashFragment): SplashContract.View

        /**
         * FragmentScope keeps one instance of each role per subcomponent, so every object asking
         * for the presenter, interactor or router within one injected fragment shares the same
         * object.
         */
        @FragmentScope
        @Binds
        abstract fun providePresenter(splashPresenter: SplashPresenter): SplashContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideInteractor(splashInteractor: SplashInteractor): SplashContract.Interactor

        @FragmentScope
        @Binds
        abstract fun provideRouter(splashRouter: SplashRouter): SplashContract.Router

    }
}
