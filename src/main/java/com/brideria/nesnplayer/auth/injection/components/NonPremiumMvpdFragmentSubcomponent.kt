/*
 * Declares the child component that injects a NonPremiumMvpdFragment, binding that fragment's
 * contract interfaces to their concrete classes. It is reached through the map entry in
 * FragmentBuilderModule, and its parent is the activity component that lists it.
 */
package com.brideria.nesnplayer.auth.injection.components

import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdContract
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdFragment
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdInteractor
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdPresenter
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdRouter
import com.brideria.nesnplayer.injection.scopes.FragmentScope

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [NonPremiumMvpdFragmentSubcomponent.NonPremiumMvpdFragmentModule::class])
@FragmentScope
interface NonPremiumMvpdFragmentSubcomponent : AndroidInjector<NonPremiumMvpdFragment> {

    /**
     * The builder takes the fragment being injected as its seed, which is the instance provideView
     * binds as the View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NonPremiumMvpdFragment>()

    @Module
    abstract class NonPremiumMvpdFragmentModule {

        /**
         * Fragment scope gives each built component one presenter, interactor and router, shared
         * by everything it injects.
         */
        @Binds
        @FragmentScope
        abstract fun providePresenter(nonPremiumMvpdPresenter: NonPremiumMvpdPresenter): NonPremiumMvpdContract.Presenter

        @Binds
        @FragmentScope
        abstract fun provideInteractor(nonPremiumMvpdInteractor: NonPremiumMvpdInteractor): NonPremiumMvpdContract.Interactor

        @Binds
        @FragmentScope
        abstract fun provideRouter(nonPremiumMvpdRouter: NonPremiumMvpdRouter): NonPremiumMvpdContract.Router

        @Binds
        @FragmentScope
        abstract fun provideView(nonPremiumMvpdFragment: NonPremiumMvpdFragment): NonPremiumMvpdContract.View
    }
}
