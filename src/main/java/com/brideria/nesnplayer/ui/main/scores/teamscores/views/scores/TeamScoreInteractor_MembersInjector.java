/*
 * Sets the single scoresApi field of an existing TeamScoreInteractor. injectMembers reads the held
 * Provider at call time and passes the value to the public static injectScoresApi, which
 * TeamScoreInteractor_Factory also calls after it constructs an interactor.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamScoreInteractor_MembersInjector implements MembersInjector<TeamScoreInteractor> {
  private final Provider<ScoresApi> scoresApiProvider;

  public TeamScoreInteractor_MembersInjector(Provider<ScoresApi> scoresApiProvider) {
    this.scoresApiProvider = scoresApiProvider;
  }

  public static MembersInjector<TeamScoreInteractor> create(
      Provider<ScoresApi> scoresApiProvider) {
    return new TeamScoreInteractor_MembersInjector(scoresApiProvider);
  }

  @Override
  public void injectMembers(TeamScoreInteractor instance) {
    injectScoresApi(instance, scoresApiProvider.get());
  }

  /**
   * Direct assignment with no null check; a later call overwrites the earlier value.
   */
  public static void injectScoresApi(TeamScoreInteractor instance, ScoresApi scoresApi) {
    instance.scoresApi = scoresApi;
  }
}
