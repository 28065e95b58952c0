/*
 * Builds the Dagger subcomponent that injects MediaPlayerActivity. Its module maps that one
 * activity instance to the View, Activity and @ActivityContext Context types. It also maps the
 * presenter, interactor and router classes to their contract interfaces. Every binding is
 * activity-scoped, so all objects injected within one subcomponent share a single instance of
 * each.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer.injection.components

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerActivity
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerContract
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerInteractor
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerPresenter
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerRouter
import dagger.Binds
import dagger.Subcomponent
import dagger.android.AndroidInjector

@ActivityScope
@Subcomponent(modules = [MediaPlayerActivitySubcomponent.MediaPlayerActivityModule::class])
interface MediaPlayerActivitySubcomponent : AndroidInjector<MediaPlayerActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MediaPlayerActivity>()

    @dagger.Module
    abstract class MediaPlayerActivityModule {

        @ActivityScope
        @Binds
        abstract fun provideMainView(mediaPlayerActivity: MediaPlayerActivity): MediaPlayerContract.View

        @ActivityScope
        @Binds
        abstract fun provideActivity(mediaPlayerActivity: MediaPlayerActivity): Activity

        @ActivityScope
        @Binds
        @ActivityContext
        abstract fun provideContext(mediaPlayerActivity: MediaPlayerActivity): Context

        @ActivityScope
        @Binds
        abstract fun providePresenter(presenter: MediaPlayerPresenter): MediaPlayerContract.Presenter

        @ActivityScope
        @Binds
        abstract fun provideInteractor(interactor: MediaPlayerInteractor): MediaPlayerContract.Interactor

        @ActivityScope
        @Binds
        abstract fun provideRouter(router: MediaPlayerRouter): MediaPlayerContract.Router
    }
}
