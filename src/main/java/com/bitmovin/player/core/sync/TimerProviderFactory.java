/*
 * Hands out TimerProvider instances for injection: get() and createTimerProvider() return a new
 * one on every call. The factory itself is one shared instance, created when the nested holder
 * class is first initialized.
 */
package com.bitmovin.player.core.sync;

public final class TimerProviderFactory implements javax.inject.Provider {

  public static final class TimerProviderHolder {
    private static final TimerProviderFactory INSTANCE = new TimerProviderFactory();

    public static TimerProviderFactory getInstance() {
      return INSTANCE;
    }
  }

  public static TimerProviderFactory getInstance() {
    return TimerProviderHolder.getInstance();
  }

  public static TimerProvider createTimerProvider() {
    return new TimerProvider();
  }

  @Override
  public TimerProvider get() {
    return createTimerProvider();
  }
}
