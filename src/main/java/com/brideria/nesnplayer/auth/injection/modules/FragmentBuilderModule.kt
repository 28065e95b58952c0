/*
 * Registers the fragment subcomponent's builder as the injector factory for
 * NonPremiumMvpdFragment.
 */
package com.brideria.nesnplayer.auth.injection.modules

import androidx.fragment.app.Fragment

import com.brideria.nesnplayer.auth.injection.components.NonPremiumMvpdFragmentSubcomponent
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class FragmentBuilderModule {

    /**
     * The class key is what dagger.android's fragment injector looks up, so a fragment of any
     * other class finds no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(NonPremiumMvpdFragment::class)
    abstract fun bindNonPremiumMvpdFragmentInjectorFactory(
        builder: NonPremiumMvpdFragmentSubcomponent.Builder
    ): AndroidInjector.Factory<out Fragment>

}
