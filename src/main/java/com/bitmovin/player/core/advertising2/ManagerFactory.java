/*
 * Supplies VastResponseMapper instances. get() resolves the single AdClickListener provider and
 * hands the value to newInstance, so every call yields a new mapper. create and newInstance offer
 * the provider-based path and the direct path to the same constructor.
 */
package com.bitmovin.player.core.advertising2;

/** @noinspection ALL*/
public final class ManagerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AdClickListener> bitmovinAdCallbackProvider;

  public ManagerFactory(javax.inject.Provider<AdClickListener> bitmovinAdCallbackProvider) {
    this.bitmovinAdCallbackProvider = bitmovinAdCallbackProvider;
  }

  @Override
  public VastResponseMapper get() {
    return newInstance(bitmovinAdCallbackProvider.get());
  }

  public static ManagerFactory create(javax.inject.Provider<AdClickListener> bitmovinAdCallbackProvider) {
    return new ManagerFactory(bitmovinAdCallbackProvider);
  }

  public static VastResponseMapper newInstance(AdClickListener bitmovinAdCallback) {
    return new VastResponseMapper(bitmovinAdCallback);
  }
}
