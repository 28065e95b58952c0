/*
 * Declares the Dagger subcomponent that injects MainActivity, installing its own module plus
 * FragmentBuilderModule. The module binds the activity under several types and supplies the main
 * screen's interactor, presenter and router, each cached once per activity scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.MainInteractor
import com.brideria.nesnplayer.ui.main.MainPresenter
import com.brideria.nesnplayer.ui.main.MainRouter
import com.brideria.nesnplayer.ui.main.injection.modules.FragmentBuilderModule
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@ActivityScope
@Subcomponent(modules = [MainActivitySubcomponent.MainActivityModule::class, FragmentBuilderModule::class])
interface MainActivitySubcomponent : AndroidInjector<MainActivity> {

    /**
     * The activity instance seeds the builder.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainActivity>()

    /**
     * Subcomponents listed here become children of this graph, so each of the ten fragment
     * subcomponents can resolve these activity-scoped bindings along with its own.
     */
    @Module(subcomponents = [
        HomeFragmentSubcomponent::class,
        ScoreFragmentSubcomponent::class,
        WatchFragmentSubcomponent::class,
        AccountFragmentSubcomponent::class,
        BetsFragmentSubcomponent::class,
        ScoreTeamFragmentSubcomponent::class,
        ScoreDetailsFragmentSubcomponent::class,
        TeamScoreFragmentSubcomponent::class,
        TeamStandingsFragmentSubcomponent::class,
        NewsFragmentSubcomponent::class
    ])
    abstract class MainActivityModule {

        @ActivityScope
        @Binds
        abstract fun provideActivity(mainActivity: MainActivity): Activity

        /**
         * The ActivityContext qualifier keeps this Context apart from any unqualified Context in
         * the graph, and consumers must use the same qualifier to get the activity.
         */
        @ActivityContext
        @ActivityScope
        @Binds
        abstract fun provideContext(mainActivity: MainActivity): Context

        @ActivityScope
        @Binds
        abstract fun provideInteractor(mainInteractor: MainInteractor): MainContract.Interactor

        @ActivityScope
        @Binds
        abstract fun providePresenter(mainPresenter: MainPresenter): MainContract.Presenter

        @ActivityScope
        @Binds
        abstract fun provideRouter(mainRouter: MainRouter): MainContract.Router

        /**
         * MainTabView, MainView and View all resolve to the one MainActivity instance, so the
         * activity must implement all three interfaces.
         */
        @ActivityScope
        @Binds
        abstract fun provideTabView(mainActivity: MainActivity): MainContract.MainTabView

        @ActivityScope
        @Binds
        abstract fun provideTitleView(mainActivity: MainActivity): MainContract.MainView

        @ActivityScope
        @Binds
        abstract fun provideView(mainActivity: MainActivity): MainContract.View

    }

}
