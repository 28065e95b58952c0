package com.brideria.nesnplayer.ui.splash.injection.components

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.splash.SplashActivity
import com.brideria.nesnplayer.ui.splash.injection.modules.FragmentBuilderModule
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Every [dagger.android.AndroidInjector] need its Android Injector like (Activity/Fragment/Service) dagger.android library
 */
@ActivityScope
@Subcomponent(
    modules = [SplashActivitySubcomponent.SplashActivityModule::class, FragmentBuilderModule::class]
)
/**
 * Injector for SplashActivity; FragmentBuilderModule is installed here so fragments hosted by this
 * activity can be injected from it.
 */
interface SplashActivitySubcomponent : AndroidInjector<SplashActivity> {

    /**
     * Binding with Injector with Generics
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashActivity>()

    /**
     * Declares the splash fragment subcomponents and the activity bindings
     */
    @dagger.Module(subcomponents = [SplashFragmentSubcomponent::class,
        SplashSecondFragmentSubcomponent::class])
    /**
     * Listing both fragment subcomponents here makes them children of this activity subcomponent,
     * so their builders can be bound into the fragment injector map.
     */
    abstract class SplashActivityModule {
        /**
         *  Binds the splash activity as the activity context
         */
        @ActivityScope
        @ActivityContext
        @Binds
        abstract fun provideContext(splashActivity: SplashActivity): Context

        /**
         * Unqualified Activity binding, kept apart from the ActivityContext-qualified Context so
         * the two requests resolve to different keys.
         */
        @ActivityScope
        @Binds
        abstract fun provideActivity(splashActivity: SplashActivity): Activity
    }
}
