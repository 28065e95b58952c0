/*
 * Declares the Dagger subcomponent that injects AuthenticationActivity and installs the fragment
 * builder module, so fragments in that activity can find their injector here. Its module binds the
 * activity instance both as a plain Activity and as an ActivityContext-qualified Context, each
 * held once per activity scope.
 */
package com.brideria.nesnplayer.ui.authentication.injection.components

import android.app.Activity
import android.content.Context

import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.authentication.injection.module.FragmentBuilderModule

import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@ActivityScope
@Subcomponent(modules = arrayOf(AuthenticationActivitySubcomponent.AuthenticationActivityModule::class, FragmentBuilderModule::class))
interface AuthenticationActivitySubcomponent : AndroidInjector<AuthenticationActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AuthenticationActivity>()

    /**
     * Listing the fragment subcomponent here makes it a child of this one, so the fragment graph
     * can reach the activity bindings, including the AuthenticationActivity that the router
     * injects.
     */
    @dagger.Module(subcomponents = arrayOf(AuthenticationFragmentSubcomponent::class))
    abstract class AuthenticationActivityModule {

        @Binds
        @ActivityScope
        @ActivityContext
        abstract fun provideContext(authenticationActivity: AuthenticationActivity) : Context

        @Binds
        @ActivityScope
        abstract fun provideActivity(authenticationActivity: AuthenticationActivity) : Activity

    }
}
