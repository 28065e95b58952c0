/*
 * Supplies ScoreDetailsRouter instances through one shared factory object. The router needs no
 * dependencies, so get() just constructs a new one on each call.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import dagger.internal.Factory;

public final class ScoreDetailsRouter_Factory implements Factory<ScoreDetailsRouter> {
  private static final ScoreDetailsRouter_Factory INSTANCE = new ScoreDetailsRouter_Factory();

  @Override
  public ScoreDetailsRouter get() {
    return new ScoreDetailsRouter();
  }

  public static ScoreDetailsRouter_Factory create() {
    return INSTANCE;
  }
}
