/*
 * Sets the main activity and scores API fields on a TeamStandingsInteractor that already exists.
 * Its static setters are also the ones TeamStandingsInteractor_Factory calls right after it
 * constructs an interactor.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamStandingsInteractor_MembersInjector implements MembersInjector<TeamStandingsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public TeamStandingsInteractor_MembersInjector(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  public static MembersInjector<TeamStandingsInteractor> create(
      Provider<MainActivity> mainActivityProvider, Provider<ScoresApi> scoresApiProvider) {
    return new TeamStandingsInteractor_MembersInjector(mainActivityProvider, scoresApiProvider);
  }

  @Override
  public void injectMembers(TeamStandingsInteractor instance) {
    // The activity is set before the API, and each provider is queried once per injectMembers
    // call, so injecting the same interactor twice replaces both fields.
    injectMainActivity(instance, mainActivityProvider.get());
    injectScoresApi(instance, scoresApiProvider.get());
  }

  /**
   * Both setters are plain field writes with no null check; a null argument leaves that field
   * null.
   */
  public static void injectMainActivity(TeamStandingsInteractor instance,
      MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectScoresApi(TeamStandingsInteractor instance, ScoresApi scoresApi) {
    instance.scoresApi = scoresApi;
  }
}
