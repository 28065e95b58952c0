/*
 * Declares the Dagger subcomponent that injects ScoreDetailsFragment and binds the
 * ScoreDetailsContract roles to their implementations within a fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsContract
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsInteractor
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsPresenter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [ScoreDetailsFragmentSubcomponent.ScoreDetailsFragmentModule::class])
interface ScoreDetailsFragmentSubcomponent : AndroidInjector<ScoreDetailsFragment> {

    /**
     * The builder receives the ScoreDetailsFragment instance being injected and binds it for use
     * by provideView.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScoreDetailsFragment>()

    @Module
    abstract class ScoreDetailsFragmentModule {

        /**
         * Under fragment scope, the presenter, the router and any other consumer in this graph
         * share a single interactor.
         */
        @FragmentScope
        @Binds
        abstract fun provideInteractor(scoreDetailsInteractor: ScoreDetailsInteractor): ScoreDetailsContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(scoreDetailsPresenter: ScoreDetailsPresenter): ScoreDetailsContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(scoreDetailsRouter: ScoreDetailsRouter): ScoreDetailsContract.Router

        /**
         * The parameter name dispensaryFragment does not matter to Dagger; only the parameter type
         * ScoreDetailsFragment decides what is bound as ScoreDetailsContract.View.
         */
        @FragmentScope
        @Binds
        abstract fun provideView(dispensaryFragment: ScoreDetailsFragment): ScoreDetailsContract.View

    }

}
