/*
 * Builds the fragment-scoped Dagger subcomponent that injects SignOutFragment. It binds each
 * sign-out contract role to its concrete class, so one presenter, interactor and router are shared
 * within one fragment's graph. As a child of the activity subcomponent, it also supplies
 * ManageAccountActivity to the interactor and router.
 */
package com.brideria.nesnplayer.ui.main.account.signout.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutContract
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutFragment
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutInteractor
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutPresenter
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutRouter

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [(SignOutFragmentSubcomponent.SignOutFragmentModule::class)])
interface SignOutFragmentSubcomponent : AndroidInjector<SignOutFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignOutFragment>()

    @Module
    abstract class SignOutFragmentModule {

        /**
         * The fragment itself serves as the View. The presenter's view field therefore points back
         * at the fragment that owns that presenter.
         */
        @Binds
        @FragmentScope
        abstract fun provideView(signOutFragment: SignOutFragment): SignOutContract.View

        @Binds
        @FragmentScope
        abstract fun providePresenter(signOutPresenter: SignOutPresenter): SignOutContract.Presenter

        @Binds
        @FragmentScope
        abstract fun provideInteractor(signOutInteractor: SignOutInteractor): SignOutContract.Interactor

        @Binds
        @FragmentScope
        abstract fun provideRouter(signOutRouter: SignOutRouter): SignOutContract.Router

    }
}
