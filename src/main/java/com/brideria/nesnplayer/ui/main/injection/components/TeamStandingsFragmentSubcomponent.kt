/*
 * Wires the team standings screen for injection: when a TeamStandingsFragment is injected, Dagger
 * builds this subcomponent from its Builder and seeds it with that fragment. The nested module
 * then resolves the contract's View, Presenter, Interactor and Router interfaces to concrete
 * classes. All four bindings carry the fragment scope, so within one subcomponent each resolves to
 * a single shared instance.
 */
package com.brideria.nesnplayer.ui.main.injection.components

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsContract
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsInteractor
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsPresenter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsRouter

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [
    TeamStandingsFragmentSubcomponent.TeamStandingsFragmentModule::class
])
/**
 * Extending AndroidInjector makes inject(fragment) the entry point that fills the fragment's
 * injected members.
 */
interface TeamStandingsFragmentSubcomponent : AndroidInjector<TeamStandingsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TeamStandingsFragment>()

    @Module
    abstract class TeamStandingsFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideView(dispensaryFragment: TeamStandingsFragment): TeamStandingsContract.View

        @FragmentScope
        @Binds
        abstract fun providePresenter(teamScorePresenter: TeamStandingsPresenter): TeamStandingsContract.Presenter

        @FragmentScope
        @Binds
        abstract fun provideInteractor(teamScoreInteractor: TeamStandingsInteractor): TeamStandingsContract.Interactor

        @FragmentScope
        @Binds
        abstract fun provideRouter(teamScoreRouter: TeamStandingsRouter): TeamStandingsContract.Router
    }
}
