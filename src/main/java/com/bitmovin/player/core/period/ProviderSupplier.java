/*
 * Provides a new ReadingPeriodStore, built with its no-argument constructor, on every get() or
 * createStore() call. The supplier itself is a single shared instance held by SingletonHolder.
 */
package com.bitmovin.player.core.period;

/** @noinspection ALL*/
public final class ProviderSupplier implements javax.inject.Provider {
  public static ProviderSupplier getInstance() {
    return SingletonHolder.getInstance();
  }

  public static ReadingPeriodStore createStore() {
    return new ReadingPeriodStore();
  }

  @Override
  public ReadingPeriodStore get() {
    return createStore();
  }

  /** @noinspection ALL*/
  public static final class SingletonHolder {
    /**
     * Created when SingletonHolder is first initialized, which the JVM does once and
     * thread-safely.
     */
    private static final ProviderSupplier INSTANCE = new ProviderSupplier();

    public static ProviderSupplier getInstance() {
      return INSTANCE;
    }
  }
}
