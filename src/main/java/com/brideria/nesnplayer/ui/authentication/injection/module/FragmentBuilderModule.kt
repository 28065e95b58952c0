/*
 * Registers the authentication fragment's subcomponent builder in Dagger's multibound map of
 * fragment injector factories, keyed by the fragment class.
 */
package com.brideria.nesnplayer.ui.authentication.injection.module

import androidx.fragment.app.Fragment

import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationFragmentSubcomponent

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@dagger.Module
abstract class FragmentBuilderModule {
    /**
     * AndroidInjector.Builder implements AndroidInjector.Factory, so Binds can widen the builder
     * to the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthenticationFragment::class)
    abstract fun bindAuthenticationFragmentInjectorFactory(builder: AuthenticationFragmentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>
}
