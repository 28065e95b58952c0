/*
 * Dagger wiring for the host activity. A subcomponent, created through AndroidInjector.Builder,
 * injects the activity, and its module binds that activity as Context, Activity and the contract
 * view, and binds the concrete presenter, interactor and router to their contract types. All six
 * bindings are activity-scoped, so one subcomponent instance shares a single presenter, interactor
 * and router, and the router's injected mActivity is the same activity that acts as the view.
 * FragmentBuilderModule contributes the fragment injector factory, and the module lists
 * TVProviderFragmentSubcomponent as a child so the fragment graph can use these bindings.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components

import android.app.Activity
import android.content.Context

import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderContract
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderInteractor
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderPresenter
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderRouter
import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.modules.FragmentBuilderModule

import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@ActivityScope
@Subcomponent(modules = [
    ManageTVProviderActivitySubcomponent.ManageTVProviderActivityModule::class,
    FragmentBuilderModule::class
])
interface ManageTVProviderActivitySubcomponent: AndroidInjector<ManageTVProviderActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ManageTVProviderActivity>()

    /*
        Modules
    */
    @dagger.Module(subcomponents = [
        TVProviderFragmentSubcomponent::class
    ])
    abstract class ManageTVProviderActivityModule {

        /**
         * Exposes the activity under the ActivityContext qualifier, so a qualified Context request
         * resolves to this activity.
         */
        @ActivityContext
        @Binds
        @ActivityScope
        abstract fun provideContext(manageTVProviderActivity: ManageTVProviderActivity): Context

        /*
            MVP
        */
        @Binds
        @ActivityScope
        abstract fun provideActivity(manageTVProviderActivity: ManageTVProviderActivity): Activity

        /**
         * Because the activity is bound as the view, the presenter's mainView is the activity
         * itself.
         */
        @Binds
        @ActivityScope
        abstract fun provideMainView(manageTVProviderActivity: ManageTVProviderActivity): ManageTVProviderContract.View

        @Binds
        @ActivityScope
        abstract fun providePresenter(manageTVProviderPresenter: ManageTVProviderPresenter): ManageTVProviderContract.Presenter

        @Binds
        @ActivityScope
        abstract fun provideInteractor(manageTVProviderInteractor: ManageTVProviderInteractor): ManageTVProviderContract.Interactor

        @Binds
        @ActivityScope
        abstract fun provideRouter(manageTVProviderRouter: ManageTVProviderRouter): ManageTVProviderContract.Router

    }
}
