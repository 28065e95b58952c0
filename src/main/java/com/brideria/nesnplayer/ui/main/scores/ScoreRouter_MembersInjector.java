/*
 * Puts a MainActivity into an existing ScoreRouter. This happens either from the stored provider
 * in injectMembers or directly through the static injectMainActivity, which ScoreRouter_Factory
 * also uses.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreRouter_MembersInjector implements MembersInjector<ScoreRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public ScoreRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<ScoreRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new ScoreRouter_MembersInjector(mainActivityProvider);
  }

  /**
   * Calls the provider once per call and overwrites the field unconditionally, so injecting twice
   * replaces the earlier activity.
   */
  @Override
  public void injectMembers(ScoreRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  public static void injectMainActivity(ScoreRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
