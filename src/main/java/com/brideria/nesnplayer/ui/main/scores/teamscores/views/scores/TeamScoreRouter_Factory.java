/*
 * Dagger Factory for TeamScoreRouter: get() builds the router with its no-argument constructor and
 * sets its mainActivity field through TeamScoreRouter_MembersInjector. It takes a fresh value from
 * the MainActivity Provider on each call.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamScoreRouter_Factory implements Factory<TeamScoreRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public TeamScoreRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public TeamScoreRouter get() {
    TeamScoreRouter instance = newTeamScoreRouter();
    TeamScoreRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static TeamScoreRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new TeamScoreRouter_Factory(mainActivityProvider);
  }

  /**
   * Returns a router whose mainActivity field is still unset.
   */
  public static TeamScoreRouter newTeamScoreRouter() {
    return new TeamScoreRouter();
  }
}
