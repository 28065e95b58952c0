/*
 * Registers injector factories for three favorites fragments with Dagger Android. Each method
 * binds a fragment's subcomponent builder into a multibound map keyed by that fragment's class.
 * When a fragment asks to be injected, the dispatching injector looks up its class in this map and
 * uses the builder to create the subcomponent that injects it.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.modules

import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesPickFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesSelectFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritesFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class FragmentBuilderModule {
    @Binds
    @IntoMap
    @ClassKey(FavoritesFragment::class)
    abstract fun bindFavoritesFragmentInjectorFactory(builder: FavoritesFragmentSubcomponent.Builder):
            AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @ClassKey(FavoritePickFragment::class)
    abstract fun bindFavoritesPickFragmentInjectorFactory(builder: FavoritesPickFragmentSubcomponent.Builder):
            AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @ClassKey(FavoriteSelectFragment::class)
    abstract fun bindFavoritesSelectFragmentInjectorFactory(builder: FavoritesSelectFragmentSubcomponent.Builder):
            AndroidInjector.Factory<out Fragment>
}
