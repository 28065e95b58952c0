/*
 * Declares the Dagger subcomponent that injects NewsFragment, binding the NewsContract interactor,
 * presenter, router and view to concrete classes for each fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.news.NewsContract
import com.brideria.nesnplayer.ui.main.news.NewsFragment
import com.brideria.nesnplayer.ui.main.news.NewsInteractor
import com.brideria.nesnplayer.ui.main.news.NewsPresenter
import com.brideria.nesnplayer.ui.main.news.NewsRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [NewsFragmentSubcomponent.NewsFragmentModule::class])
interface NewsFragmentSubcomponent : AndroidInjector<NewsFragment> {

    /**
     * The builder is seeded with the fragment being injected, and this makes the NewsFragment
     * instance available to provideView.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewsFragment>()

    @Module
    abstract class NewsFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideInteractor(newsInteractor: NewsInteractor): NewsContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(newsPresenter: NewsPresenter): NewsContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(newsRouter: NewsRouter): NewsContract.Router

        @FragmentScope
        @Binds
        abstract fun provideView(newsFragment: NewsFragment): NewsContract.View

    }

}
