/*
 * Creates a new ScoreRouter on each get call through its no-argument constructor, then sets its
 * activity from the stored provider using ScoreRouter_MembersInjector.injectMainActivity. The
 * constructor therefore runs while the activity field is still unset.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreRouter_Factory implements Factory<ScoreRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public ScoreRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public ScoreRouter get() {
    ScoreRouter instance = newScoreRouter();
    ScoreRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static ScoreRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new ScoreRouter_Factory(mainActivityProvider);
  }

  public static ScoreRouter newScoreRouter() {
    return new ScoreRouter();
  }
}
