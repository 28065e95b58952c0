package com.bitmovin.player.core.advertising2;

/** @noinspection ALL*/
public final class ManagerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AdClickListener> bitmovinAdCallbackProvider;

  public ManagerFactory(javax.inject.Provider<AdClickListener> p0) {
    this.bitmovinAdCallbackProvider = p0;
  }

  /**
   * Builds a new VastResponseMapper per call around the current click callback.
   */
  @Override
  public VastResponseMapper get() {
    return newInstance(bitmovinAdCallbackProvider.get());
  }

  public static ManagerFactory create(javax.inject.Provider<AdClickListener> p0) {
    return new ManagerFactory(p0);
  }

  public static VastResponseMapper newInstance(AdClickListener bitmovinAdCallback) {
    return new VastResponseMapper(bitmovinAdCallback);
  }
}
