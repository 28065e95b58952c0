/*
 * Adds the TV provider fragment subcomponent's builder to the map of fragment injector factories,
 * keyed by fragment class, so dagger.android picks it when injecting that fragment.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.injection.modules

import androidx.fragment.app.Fragment

import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components.TVProviderFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@dagger.Module
abstract class FragmentBuilderModule {
    /**
     * The lookup succeeds only if the class key matches the fragment's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(TVProviderFragment::class)
    abstract fun bindSignOutFragmentInjectorFactory(
        builder: TVProviderFragmentSubcomponent.Builder
    ): AndroidInjector.Factory<out Fragment>
}
