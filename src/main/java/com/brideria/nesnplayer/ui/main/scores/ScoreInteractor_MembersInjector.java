/*
 * Assigns a MainActivity and a ScoresApi to an existing ScoreInteractor. It does this either from
 * stored providers via injectMembers, or one value at a time via the static setters, which
 * ScoreInteractor_Factory also calls after constructing an instance.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreInteractor_MembersInjector implements MembersInjector<ScoreInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public ScoreInteractor_MembersInjector(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  public static MembersInjector<ScoreInteractor> create(
      Provider<MainActivity> mainActivityProvider, Provider<ScoresApi> scoresApiProvider) {
    return new ScoreInteractor_MembersInjector(mainActivityProvider, scoresApiProvider);
  }

  /**
   * Calls get on the activity provider before the API provider and stores each result unchecked,
   * so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(ScoreInteractor instance) {
    injectMainActivity(instance, mainActivityProvider.get());
    injectScoresApi(instance, scoresApiProvider.get());
  }

  public static void injectMainActivity(ScoreInteractor instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectScoresApi(ScoreInteractor instance, ScoresApi scoresApi) {
    instance.scoresApi = scoresApi;
  }
}
