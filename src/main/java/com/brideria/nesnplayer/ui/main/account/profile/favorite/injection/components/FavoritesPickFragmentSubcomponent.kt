/*
 * Dagger subcomponent that injects FavoritePickFragment, the fragment the router places with
 * newInstance(false). It is a child of the activity subcomponent. Its single binding exposes the
 * fragment as FavoritesContract.View in fragment scope, and its other dependencies resolve from
 * the parent activity graph.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoritesPickFragmentSubcomponent.FavoritesPickFragmentModule::class])
@FragmentScope
interface FavoritesPickFragmentSubcomponent : AndroidInjector<FavoritePickFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavoritePickFragment>()

    @dagger.Module
    abstract class FavoritesPickFragmentModule {

        @Binds
        @FragmentScope
        abstract fun provideView(favoritesPickFragment: FavoritePickFragment): FavoritesContract.View
    }
}
