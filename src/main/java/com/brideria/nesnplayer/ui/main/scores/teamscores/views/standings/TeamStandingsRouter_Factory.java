/*
 * Supplies TeamStandingsRouter objects with no dependencies. create always returns the one shared
 * factory, while get builds a new router on every call.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import dagger.internal.Factory;

public final class TeamStandingsRouter_Factory implements Factory<TeamStandingsRouter> {
  private static final TeamStandingsRouter_Factory INSTANCE = new TeamStandingsRouter_Factory();

  @Override
  public TeamStandingsRouter get() {
    return new TeamStandingsRouter();
  }

  public static TeamStandingsRouter_Factory create() {
    return INSTANCE;
  }
}
