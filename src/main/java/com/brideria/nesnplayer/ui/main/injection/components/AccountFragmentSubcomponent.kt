/*
 * Declares the Dagger subcomponent that injects AccountFragment and binds the AccountContract
 * interactor, presenter, router and view to their concrete classes within a fragment scope. Dagger
 * generates the implementation, and the builder receives the fragment instance that the module
 * then exposes as the View.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.AccountContract
import com.brideria.nesnplayer.ui.main.account.AccountFragment
import com.brideria.nesnplayer.ui.main.account.AccountInteractor
import com.brideria.nesnplayer.ui.main.account.AccountPresenter
import com.brideria.nesnplayer.ui.main.account.AccountRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [AccountFragmentSubcomponent.AccountFragmentModule::class])
interface AccountFragmentSubcomponent : AndroidInjector<AccountFragment> {

    /**
     * AndroidInjector.Builder takes the fragment as a seed instance, and that seed is what lets
     * provideView bind it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AccountFragment>()

    @Module
    abstract class AccountFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideInteractor(accountInteractor: AccountInteractor): AccountContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(accountPresenter: AccountPresenter): AccountContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(accountRouter: AccountRouter): AccountContract.Router

        @FragmentScope
        @Binds
        abstract fun provideView(accountFragment: AccountFragment): AccountContract.View

    }

}
