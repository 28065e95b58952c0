/*
 * Builds the Dagger subcomponent that injects ManageAccountActivity. Its module binds the activity
 * as the plain Activity, as the @ActivityContext Context and as the screen's MainView. It also
 * maps each contract interface to its concrete class, with one instance per activity scope.
 * Listing SignOutFragmentSubcomponent and FragmentBuilderModule lets fragments hosted by this
 * activity get their own injectors as children of this graph.
 */
package com.brideria.nesnplayer.ui.main.account.signout.injection.components

import android.app.Activity
import android.content.Context

import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountContract
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountInteractor
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountPresenter
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountRouter
import com.brideria.nesnplayer.ui.main.account.signout.injection.modules.FragmentBuilderModule

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@ActivityScope
@Subcomponent(modules = [(ManageAccountActivitySubcomponent.ManageAccountActivityModule::class), (FragmentBuilderModule::class)])
interface ManageAccountActivitySubcomponent : AndroidInjector<ManageAccountActivity> {

    /**
     * The AndroidInjector builder is seeded with the activity instance. Every binding here that
     * takes a ManageAccountActivity parameter resolves to that instance.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ManageAccountActivity>()

    /**
     * Declaring the fragment subcomponent here makes it a child of this graph. Fragment-level
     * classes can therefore inject ManageAccountActivity and the other activity-scoped objects.
     */
    @Module(subcomponents = [SignOutFragmentSubcomponent::class])
    abstract class ManageAccountActivityModule {

        @Binds
        @ActivityScope
        abstract fun provideActivity(manageAccountActivity: ManageAccountActivity): Activity

        @Binds
        @ActivityScope
        @ActivityContext
        abstract fun provideContext(manageAccountActivity: ManageAccountActivity): Context

        @Binds
        @ActivityScope
        abstract fun provideInteractor(manageAccountInteractor: ManageAccountInteractor): ManageAccountContract.Interactor

        @Binds
        @ActivityScope
        abstract fun providePresenter(manageAccountPresenter: ManageAccountPresenter): ManageAccountContract.Presenter

        @Binds
        @ActivityScope
        abstract fun provideRouter(manageAccountRouter: ManageAccountRouter): ManageAccountContract.Router

        /**
         * For this binding to compile, ManageAccountActivity must implement
         * ManageAccountContract.MainView. So the presenter's mainView is the activity itself.
         */
        @Binds
        @ActivityScope
        abstract fun provideMainView(manageAccountActivity: ManageAccountActivity): ManageAccountContract.MainView

    }
}
