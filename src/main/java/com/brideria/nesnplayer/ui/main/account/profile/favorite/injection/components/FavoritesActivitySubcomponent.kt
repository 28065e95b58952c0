/*
 * Dagger subcomponent that injects FavoritesActivity, with the activity instance supplied by
 * AndroidInjector.Builder. Its module exposes the activity as Activity and as an @ActivityContext
 * Context. It also binds the presenter, interactor, router and WatchPresenter to their contract
 * interfaces, each as one instance per activity scope. It declares the three fragment
 * subcomponents as its children, and it includes FragmentBuilderModule.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesInteractor
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesPresenter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesRouter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.modules.FragmentBuilderModule
import com.brideria.nesnplayer.ui.main.watch.WatchContract
import com.brideria.nesnplayer.ui.main.watch.WatchPresenter
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoritesActivitySubcomponent.FavoritesActivityModule::class, FragmentBuilderModule::class])
@ActivityScope
interface FavoritesActivitySubcomponent : AndroidInjector<FavoritesActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavoritesActivity>()

    @dagger.Module(subcomponents = [FavoritesFragmentSubcomponent::class, FavoritesPickFragmentSubcomponent::class, FavoritesSelectFragmentSubcomponent::class])
    abstract class FavoritesActivityModule {

        @Binds
        @ActivityScope
        abstract fun provideActivity(favoritesActivity: FavoritesActivity): Activity

        @Binds
        @ActivityScope
        @ActivityContext
        abstract fun provideContext(favoritesActivity: FavoritesActivity): Context

        @Binds
        @ActivityScope
        abstract fun providePresenter(favoritesPresenter: FavoritesPresenter): FavoritesContract.Presenter

        @Binds
        @ActivityScope
        abstract fun provideInteractor(favoritesInteractor: FavoritesInteractor): FavoritesContract.Interactor

        /**
         * The router's favoritesActivity field is member-injected with this same
         * FavoritesActivity, and the router is shared for the activity's lifetime.
         */
        @Binds
        @ActivityScope
        abstract fun provideRouter(favoritesRouter: FavoritesRouter): FavoritesContract.Router

        /**
         * Binds WatchPresenter as the WatchContract.Presenter of this activity scope.
         */
        @Binds
        @ActivityScope
        abstract fun provideWatchPresenter(presenter: WatchPresenter): WatchContract.Presenter
    }
}
