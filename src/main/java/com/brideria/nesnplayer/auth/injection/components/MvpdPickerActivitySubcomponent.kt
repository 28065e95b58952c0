/*
 * Wires the provider-picker activity into Dagger. A child component is built from the activity
 * instance and supplies that activity under three types, along with its presenter, interactor and
 * router. It also adds the fragment-injector map so that fragments hosted by this activity can be
 * injected through it.
 */
package com.brideria.nesnplayer.auth.injection.components

import android.app.Activity
import android.content.Context

import com.brideria.nesnplayer.auth.injection.modules.FragmentBuilderModule
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.auth.ui.MvpdPickerContract
import com.brideria.nesnplayer.auth.ui.MvpdPickerInteractor
import com.brideria.nesnplayer.auth.ui.MvpdPickerPresenter
import com.brideria.nesnplayer.auth.ui.MvpdPickerRouter
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        MvpdPickerActivitySubcomponent.MvpdPickerActivityModule::class,
        FragmentBuilderModule::class
    ]
)
@ActivityScope
interface MvpdPickerActivitySubcomponent : AndroidInjector<MvpdPickerActivity> {

    /**
     * The builder is seeded with the activity being injected, and that seed is the instance that
     * every binding below taking a MvpdPickerActivity receives.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MvpdPickerActivity>()

    /**
     * Declaring the fragment subcomponent here makes its builder available to the map binding in
     * FragmentBuilderModule.
     */
    @Module(
        subcomponents = [NonPremiumMvpdFragmentSubcomponent::class]
    )
    abstract class MvpdPickerActivityModule {

        @Binds
        @ActivityScope
        abstract fun provideActivity(mvpdPickerActivity: MvpdPickerActivity): Activity

        @Binds
        @ActivityContext
        @ActivityScope
        abstract fun provideContext(mvpdPickerActivity: MvpdPickerActivity): Context

        @Binds
        @ActivityScope
        abstract fun provideMainView(mvpdPickerActivity: MvpdPickerActivity): MvpdPickerContract.View

        /**
         * Activity scope gives one shared presenter, interactor and router per built component.
         */
        @Binds
        @ActivityScope
        abstract fun providePresenter(mvpdPickerPresenter: MvpdPickerPresenter): MvpdPickerContract.Presenter

        @Binds
        @ActivityScope
        abstract fun provideInteractor(mvpdPickerInteractor: MvpdPickerInteractor): MvpdPickerContract.Interactor

        @Binds
        @ActivityScope
        abstract fun provideRouter(mvpdPickerRouter: MvpdPickerRouter): MvpdPickerContract.Router
    }
}
