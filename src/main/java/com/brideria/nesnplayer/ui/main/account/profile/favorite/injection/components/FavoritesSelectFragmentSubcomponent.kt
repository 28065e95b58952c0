/*
 * Dagger subcomponent that injects FavoriteSelectFragment, the fragment the router places with a
 * league key. It is a child of the activity subcomponent. Unlike the other two fragment
 * subcomponents, its module binds not only the fragment as FavoritesContract.View but also the
 * presenter, interactor and router contracts, all in fragment scope, so each lives as long as one
 * injected fragment.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesInteractor
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesPresenter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesRouter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoritesSelectFragmentSubcomponent.FavoritesSelectFragmentModule::class])
@FragmentScope
interface FavoritesSelectFragmentSubcomponent : AndroidInjector<FavoriteSelectFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavoriteSelectFragment>()

    @dagger.Module
    abstract class FavoritesSelectFragmentModule {

        @Binds
        @FragmentScope
        abstract fun provideView(favoritesSelectFragment: FavoriteSelectFragment): FavoritesContract.View

        @Binds
        @FragmentScope
        abstract fun providePresenter(favoritesPresenter: FavoritesPresenter): FavoritesContract.Presenter

        @Binds
        @FragmentScope
        abstract fun provideInteractor(favoritesInteractor: FavoritesInteractor): FavoritesContract.Interactor

        /**
         * FavoritesRouter's favoritesActivity field is filled with the FavoritesActivity bound in
         * the parent activity subcomponent.
         */
        @Binds
        @FragmentScope
        abstract fun provideRouter(favoritesRouter: FavoritesRouter): FavoritesContract.Router
    }
}
