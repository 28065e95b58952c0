/*
 * Dagger Factory that returns a new ScoreTeamRouter from its no-argument constructor on each
 * get(); create() hands out one shared factory.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores;

import dagger.internal.Factory;

public final class ScoreTeamRouter_Factory implements Factory<ScoreTeamRouter> {
  private static final ScoreTeamRouter_Factory INSTANCE = new ScoreTeamRouter_Factory();

  @Override
  public ScoreTeamRouter get() {
    return new ScoreTeamRouter();
  }

  public static ScoreTeamRouter_Factory create() {
    return INSTANCE;
  }
}
