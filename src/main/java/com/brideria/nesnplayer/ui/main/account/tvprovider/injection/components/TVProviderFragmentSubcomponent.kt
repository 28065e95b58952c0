/*
 * Dagger subcomponent that injects the TV provider fragment. It binds the fragment as the contract
 * view and binds the concrete presenter, interactor and router to their contract types. All four
 * bindings are fragment-scoped, so each subcomponent instance shares one of each, and
 * FragmentBuilderModule registers this builder so the fragment's injection can find it.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderContract
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderInteractor
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderPresenter
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderRouter

import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [TVProviderFragmentSubcomponent.TVProviderFragmentModule::class])
interface TVProviderFragmentSubcomponent : AndroidInjector<TVProviderFragment> {
    /**
     * The builder receives the fragment instance through AndroidInjector.Builder, which is what
     * makes the provideView binding possible.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TVProviderFragment>()

    @dagger.Module
    abstract class TVProviderFragmentModule {


        /**
         * The fragment's injected presenter field receives this binding.
         */
        @FragmentScope
        @Binds
        abstract fun providePresenter(tvProviderPresenter: TVProviderPresenter): TVProviderContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideView(tvProviderFragment: TVProviderFragment): TVProviderContract.View

        @FragmentScope
        @Binds
        abstract fun provideInteractor(tvProviderInteractor: TVProviderInteractor): TVProviderContract.Interactor

        @FragmentScope
        @Binds
        abstract fun provideRouter(tvProviderRouter: TVProviderRouter): TVProviderContract.Router
    }
}
