/*
 * Declares the Dagger subcomponent, named for home, that injects ScheduleFragment and binds the
 * ScheduleContract roles to concrete classes in fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.home.ScheduleContract
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment
import com.brideria.nesnplayer.ui.main.home.ScheduleInteractor
import com.brideria.nesnplayer.ui.main.home.SchedulePresenter
import com.brideria.nesnplayer.ui.main.home.ScheduleRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [HomeFragmentSubcomponent.HomeFragmentModule::class])
interface HomeFragmentSubcomponent : AndroidInjector<ScheduleFragment> {

    /**
     * The builder is seeded with the ScheduleFragment being injected, and that instance sits
     * behind provideView.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleFragment>()

    @Module
    abstract class HomeFragmentModule {

        /**
         * Scoped bindings yield one instance per injected fragment.
         */
        @FragmentScope
        @Binds
        abstract fun provideInteractor(scheduleInteractor: ScheduleInteractor): ScheduleContract.Interactor

        /**
         * The interactor, view and router all resolve within this same subcomponent, so the
         * presenter can depend on any of them.
         */
        @FragmentScope
        @Binds
        abstract fun providePresenter(schedulePresenter: SchedulePresenter): ScheduleContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(scheduleRouter: ScheduleRouter): ScheduleContract.Router

        @FragmentScope
        @Binds
        abstract fun provideView(scheduleFragment: ScheduleFragment): ScheduleContract.View

    }

}
