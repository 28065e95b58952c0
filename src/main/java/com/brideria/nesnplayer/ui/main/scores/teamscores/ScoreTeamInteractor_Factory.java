/*
 * Dagger Factory that builds a new ScoreTeamInteractor with its no-argument constructor on each
 * get(), injecting nothing; create() hands out one shared factory.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores;

import dagger.internal.Factory;

public final class ScoreTeamInteractor_Factory implements Factory<ScoreTeamInteractor> {
  private static final ScoreTeamInteractor_Factory INSTANCE = new ScoreTeamInteractor_Factory();

  @Override
  public ScoreTeamInteractor get() {
    return new ScoreTeamInteractor();
  }

  public static ScoreTeamInteractor_Factory create() {
    return INSTANCE;
  }
}
