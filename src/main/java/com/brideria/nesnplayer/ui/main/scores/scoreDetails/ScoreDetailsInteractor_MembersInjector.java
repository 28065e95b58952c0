/*
 * Sets the MainActivity and ScoresApi fields on an existing ScoreDetailsInteractor, for injection
 * into an object that Dagger did not construct. The static helpers are shared with
 * ScoreDetailsInteractor_Factory, which calls them right after construction.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreDetailsInteractor_MembersInjector implements MembersInjector<ScoreDetailsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public ScoreDetailsInteractor_MembersInjector(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  public static MembersInjector<ScoreDetailsInteractor> create(
      Provider<MainActivity> mainActivityProvider, Provider<ScoresApi> scoresApiProvider) {
    return new ScoreDetailsInteractor_MembersInjector(mainActivityProvider, scoresApiProvider);
  }

  /**
   * Requests both dependencies at call time and overwrites any values already in the fields, so
   * calling it twice replaces them with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ScoreDetailsInteractor instance) {
    injectMainActivity(instance, mainActivityProvider.get());
    injectScoresApi(instance, scoresApiProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectMainActivity(ScoreDetailsInteractor instance,
      MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectScoresApi(ScoreDetailsInteractor instance, ScoresApi scoresApi) {
    instance.scoresApi = scoresApi;
  }
}
