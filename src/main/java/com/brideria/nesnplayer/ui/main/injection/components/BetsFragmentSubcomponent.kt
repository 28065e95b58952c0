/*
 * Declares the Dagger subcomponent that injects BetsFragment, mapping the BetsContract Interactor,
 * Presenter, Router and View to concrete classes for one fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.bets.BetsContract
import app.bets.BetsFragment
import com.brideria.nesnplayer.ui.main.bets.BetsInteractor
import com.brideria.nesnplayer.ui.main.bets.BetsPresenter
import com.brideria.nesnplayer.ui.main.bets.BetsRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [BetsFragmentSubcomponent.BetsFragmentModule::class])
interface BetsFragmentSubcomponent : AndroidInjector<BetsFragment> {

    /**
     * The builder's seed instance is the fragment itself, so Dagger can hand it out as
     * BetsContract.View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetsFragment>()

    @Module
    abstract class BetsFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideInteractor(betsInteractor: BetsInteractor): BetsContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(betsPresenter: BetsPresenter): BetsContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(betsRouter: BetsRouter): BetsContract.Router

        /**
         * This view binding is scoped too, so anything that requests BetsContract.View in this
         * subcomponent receives the same injected fragment.
         */
        @FragmentScope
        @Binds
        abstract fun provideView(betsFragment: BetsFragment): BetsContract.View

    }

}
