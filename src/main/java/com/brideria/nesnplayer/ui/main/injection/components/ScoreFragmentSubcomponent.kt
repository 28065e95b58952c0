/*
 * Declares the Dagger subcomponent that injects ScoreFragment, mapping each ScoreContract
 * interface to its concrete class and caching each one per fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.scores.ScoreContract
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment
import com.brideria.nesnplayer.ui.main.scores.ScoreInteractor
import com.brideria.nesnplayer.ui.main.scores.ScorePresenter
import com.brideria.nesnplayer.ui.main.scores.ScoreRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [ScoreFragmentSubcomponent.ScoreFragmentModule::class])
interface ScoreFragmentSubcomponent : AndroidInjector<ScoreFragment> {

    /**
     * AndroidInjector.Builder seeds the graph with the ScoreFragment instance, which provideView
     * then exposes.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScoreFragment>()

    @Module
    abstract class ScoreFragmentModule {

        /**
         * Scoping keeps one instance per injected fragment.
         */
        @FragmentScope
        @Binds
        abstract fun provideInteractor(scoreInteractor: ScoreInteractor): ScoreContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(scorePresenter: ScorePresenter): ScoreContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(scoreRouter: ScoreRouter): ScoreContract.Router

        /**
         * Only the parameter type matters here, so the same fragment object is returned wherever
         * ScoreContract.View is requested in this subcomponent.
         */
        @FragmentScope
        @Binds
        abstract fun provideView(dispensaryFragment: ScoreFragment): ScoreContract.View

    }

}
