/*
 * Declares the Dagger subcomponent that injects ScoreTeamFragment, binding each ScoreTeamContract
 * role to its concrete class for the fragment's scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamContract
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamInteractor
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamPresenter
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [ScoreTeamFragmentSubcomponent.ScoreTeamFragmentModule::class])
interface ScoreTeamFragmentSubcomponent : AndroidInjector<ScoreTeamFragment> {

    /**
     * The builder is seeded with the ScoreTeamFragment instance, and that instance is later bound
     * as the contract's View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScoreTeamFragment>()

    @Module
    abstract class ScoreTeamFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideInteractor(scoreTeamInteractor: ScoreTeamInteractor): ScoreTeamContract.Interactor

        @FragmentScope
        @Binds
        abstract fun providePresenter(scoreTeamPresenter: ScoreTeamPresenter): ScoreTeamContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(scoreTeamRouter: ScoreTeamRouter): ScoreTeamContract.Router

        /**
         * dispensaryFragment is only a parameter name; Dagger binds by type, so this returns the
         * injected ScoreTeamFragment.
         */
        @FragmentScope
        @Binds
        abstract fun provideView(dispensaryFragment: ScoreTeamFragment): ScoreTeamContract.View

    }

}
