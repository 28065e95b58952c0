/*
 * Dagger Factory for TeamScoreInteractor: get() constructs the interactor with its no-argument
 * constructor and then sets its scoresApi field through TeamScoreInteractor_MembersInjector. Each
 * call therefore returns a new interactor that already holds a ScoresApi.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamScoreInteractor_Factory implements Factory<TeamScoreInteractor> {
  private final Provider<ScoresApi> scoresApiProvider;

  public TeamScoreInteractor_Factory(Provider<ScoresApi> scoresApiProvider) {
    this.scoresApiProvider = scoresApiProvider;
  }

  /**
   * scoresApiProvider is queried on every call, not when the factory is created.
   */
  @Override
  public TeamScoreInteractor get() {
    TeamScoreInteractor instance = newTeamScoreInteractor();
    TeamScoreInteractor_MembersInjector.injectScoresApi(instance, scoresApiProvider.get());
    return instance;
  }

  public static TeamScoreInteractor_Factory create(Provider<ScoresApi> scoresApiProvider) {
    return new TeamScoreInteractor_Factory(scoresApiProvider);
  }

  public static TeamScoreInteractor newTeamScoreInteractor() {
    return new TeamScoreInteractor();
  }
}
