/*
 * Dagger subcomponent that injects FavoritesFragment as a child of the activity subcomponent. Its
 * single binding exposes the fragment as FavoritesContract.View in fragment scope. Other
 * dependencies the fragment needs, such as the presenter, resolve from the parent activity graph.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritesFragment
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoritesFragmentSubcomponent.FavoritesFragmentModule::class])
@FragmentScope
interface FavoritesFragmentSubcomponent : AndroidInjector<FavoritesFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavoritesFragment>()

    @dagger.Module
    abstract class FavoritesFragmentModule {

        @Binds
        @FragmentScope
        abstract fun provideView(favoritesFragment: FavoritesFragment): FavoritesContract.View
    }
}
