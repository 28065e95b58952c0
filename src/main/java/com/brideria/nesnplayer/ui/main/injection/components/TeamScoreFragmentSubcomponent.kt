/*
 * Declares the Dagger subcomponent that injects TeamScoreFragment from the teamscores views
 * package and binds the TeamScoreContract roles to concrete classes in fragment scope.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreContract
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreInteractor
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScorePresenter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreRouter
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [TeamScoreFragmentSubcomponent.TeamScoreFragmentModule::class])
interface TeamScoreFragmentSubcomponent : AndroidInjector<TeamScoreFragment> {

    /**
     * AndroidInjector.Builder supplies the TeamScoreFragment being injected as a seed instance for
     * the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TeamScoreFragment>()

    @Module
    abstract class TeamScoreFragmentModule {

        @FragmentScope
        @Binds
        abstract fun provideInteractor(teamScoreInteractor: TeamScoreInteractor): TeamScoreContract.Interactor

        /**
         * The presenter, interactor and router are each cached once per subcomponent instance, so
         * separately injected fragments get separate instances.
         */
        @FragmentScope
        @Binds
        abstract fun providePresenter(teamScorePresenter: TeamScorePresenter): TeamScoreContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideRouter(teamScoreRouter: TeamScoreRouter): TeamScoreContract.Router

        /**
         * Binding is by type; the parameter name dispensaryFragment has no effect on which object
         * becomes TeamScoreContract.View.
         */
        @FragmentScope
        @Binds
        abstract fun provideView(dispensaryFragment: TeamScoreFragment): TeamScoreContract.View

    }

}
