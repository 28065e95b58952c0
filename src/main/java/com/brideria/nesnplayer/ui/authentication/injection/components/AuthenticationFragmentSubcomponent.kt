/*
 * Declares the Dagger subcomponent that injects AuthenticationFragment and binds each
 * authentication contract interface to its concrete class. Every binding is FragmentScope, so
 * within one fragment's graph a single interactor, presenter and router instance is shared. The
 * presenter's injected router and interactor are therefore the same objects the fragment's graph
 * hands out elsewhere.
 */
package com.brideria.nesnplayer.ui.authentication.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationContract
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationInteractor
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationPresenter
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationRouter

import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = arrayOf(AuthenticationFragmentSubcomponent.AuthenticationFragmentModule::class))
interface AuthenticationFragmentSubcomponent : AndroidInjector<AuthenticationFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AuthenticationFragment>()

    @dagger.Module
    abstract class AuthenticationFragmentModule {

        @Binds
        @FragmentScope
        abstract fun provideInteractor(authenticationInteractor: AuthenticationInteractor): AuthenticationContract.Interactor

        @Binds
        @FragmentScope
        abstract fun providePresenter(authenticationPresenter: AuthenticationPresenter): AuthenticationContract.Presenter

        @Binds
        @FragmentScope
        abstract fun provideRouter(authenticationRouter: AuthenticationRouter): AuthenticationContract.Router

        /**
         * The fragment itself serves as the View, so the presenter's view field points back to the
         * fragment being injected. The fragment in turn holds that same scoped presenter.
         */
        @Binds
        @FragmentScope
        abstract fun provideView(authenticationFragment: AuthenticationFragment): AuthenticationContract.View

    }
}
