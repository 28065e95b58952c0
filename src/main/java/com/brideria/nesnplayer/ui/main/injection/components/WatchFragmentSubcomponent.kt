/*
 * Wires the watch screen for injection: injecting a WatchFragment builds this subcomponent, seeds
 * the fragment, and binds WatchContract's View, Presenter, Interactor and Router to their concrete
 * classes.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.watch.WatchContract
import com.brideria.nesnplayer.ui.main.watch.WatchFragment
import com.brideria.nesnplayer.ui.main.watch.WatchInteractor
import com.brideria.nesnplayer.ui.main.watch.WatchPresenter
import com.brideria.nesnplayer.ui.main.watch.WatchRouter

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [
    WatchFragmentSubcomponent.WatchFragmentModule::class
])
interface WatchFragmentSubcomponent : AndroidInjector<WatchFragment> {

    /**
     * The WatchFragment seeded by this builder is what provideView hands back as
     * WatchContract.View, so no separate provider for the fragment is needed.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WatchFragment>()

    @Module
    abstract class WatchFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideView(watchFragment: WatchFragment): WatchContract.View

        /**
         * Scoped to the subcomponent, so a second request for the presenter within one injection
         * returns the same instance.
         */
        @FragmentScope
        @Binds
        abstract fun providePresenter(watchPresenter: WatchPresenter): WatchContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideInteractor(watchInteractor: WatchInteractor): WatchContract.Interactor

        @FragmentScope
        @Binds
        abstract fun provideRouter(watchRouter: WatchRouter): WatchContract.Router
    }
}
