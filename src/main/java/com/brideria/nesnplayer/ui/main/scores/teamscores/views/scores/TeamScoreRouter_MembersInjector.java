/*
 * Sets the mainActivity field of an existing TeamScoreRouter. injectMembers reads the Provider
 * when it is called and delegates to the static injectMainActivity, the same setter that
 * TeamScoreRouter_Factory uses after construction.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamScoreRouter_MembersInjector implements MembersInjector<TeamScoreRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public TeamScoreRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<TeamScoreRouter> create(
      Provider<MainActivity> mainActivityProvider) {
    return new TeamScoreRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(TeamScoreRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Bare field assignment; repeated calls overwrite the previously stored activity.
   */
  public static void injectMainActivity(TeamScoreRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
