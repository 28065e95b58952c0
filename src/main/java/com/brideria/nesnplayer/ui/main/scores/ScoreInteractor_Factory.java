/*
 * Builds a ScoreInteractor with its no-argument constructor, then assigns the activity and scores
 * API through ScoreInteractor_MembersInjector's static setters, so those field writes live in one
 * place.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreInteractor_Factory implements Factory<ScoreInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<ScoresApi> scoresApiProvider;

  public ScoreInteractor_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.scoresApiProvider = scoresApiProvider;
  }

  /**
   * Every call makes a new instance and calls get on both providers once. The constructor runs
   * before either field is set, so it cannot use them.
   */
  @Override
  public ScoreInteractor get() {
    ScoreInteractor instance = newScoreInteractor();
    ScoreInteractor_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    ScoreInteractor_MembersInjector.injectScoresApi(instance, scoresApiProvider.get());
    return instance;
  }

  public static ScoreInteractor_Factory create(Provider<MainActivity> mainActivityProvider,
      Provider<ScoresApi> scoresApiProvider) {
    return new ScoreInteractor_Factory(mainActivityProvider, scoresApiProvider);
  }

  public static ScoreInteractor newScoreInteractor() {
    return new ScoreInteractor();
  }
}
