/*
 * Builds ScoreDetailsInteractor instances for Dagger by calling the no-argument constructor and
 * then setting the MainActivity and ScoresApi fields through the members injector's static
 * helpers. Each get() yields a new instance with freshly requested dependencies.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreDetailsInteractor_Factory implements Factory<ScoreDetailsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public ScoreDetailsInteractor_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  @Override
  public ScoreDetailsInteractor get() {
    // Fields are injected after construction, so the interactor's constructor runs with
    // mainActivity and scoresApi still unset.
    ScoreDetailsInteractor instance = new ScoreDetailsInteractor();
    ScoreDetailsInteractor_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    ScoreDetailsInteractor_MembersInjector.injectScoresApi(instance, scoresApiProvider.get());
    return instance;
  }

  public static ScoreDetailsInteractor_Factory create(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    return new ScoreDetailsInteractor_Factory(mainActivityProvider, scoresApiProvider);
  }

  /**
   * Returns an interactor with neither field injected, leaving the caller to set mainActivity and
   * scoresApi.
   */
  public static ScoreDetailsInteractor newScoreDetailsInteractor() {
    return new ScoreDetailsInteractor();
  }
}
