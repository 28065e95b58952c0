/*
 * Registers the sign-out fragment's subcomponent builder in Dagger's fragment-injector map, keyed
 * by class. dagger.android then finds this factory when a SignOutFragment asks to be injected.
 */
package com.brideria.nesnplayer.ui.main.account.signout.injection.modules

import androidx.fragment.app.Fragment

import com.brideria.nesnplayer.ui.main.account.signout.injection.components.SignOutFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class FragmentBuilderModule {

    /**
     * dagger.android looks up entries by the instance's exact class, so the key must be exactly
     * SignOutFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SignOutFragment::class)
    abstract fun bindSignOutFragmentInjectorFactory(builder: SignOutFragmentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

}
