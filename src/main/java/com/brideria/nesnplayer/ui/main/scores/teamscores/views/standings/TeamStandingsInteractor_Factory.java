/*
 * Builds a TeamStandingsInteractor with its no-argument constructor and then sets its main
 * activity and scores API fields. It reuses the static setters in
 * TeamStandingsInteractor_MembersInjector rather than assigning the fields itself.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamStandingsInteractor_Factory implements Factory<TeamStandingsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public TeamStandingsInteractor_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  @Override
  public TeamStandingsInteractor get() {
    // Each get() returns a new interactor, but both providers are queried on every call, so
    // whether the activity or API object is shared depends on how those providers are bound.
    TeamStandingsInteractor instance = newTeamStandingsInteractor();
    TeamStandingsInteractor_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    TeamStandingsInteractor_MembersInjector.injectScoresApi(instance, scoresApiProvider.get());
    return instance;
  }

  public static TeamStandingsInteractor_Factory create(
      Provider<MainActivity> mainActivityProvider, Provider<ScoresApi> scoresApiProvider) {
    return new TeamStandingsInteractor_Factory(mainActivityProvider, scoresApiProvider);
  }

  /**
   * Returns an interactor whose two fields are still unset; get() is the path that fills them.
   */
  public static TeamStandingsInteractor newTeamStandingsInteractor() {
    return new TeamStandingsInteractor();
  }
}
