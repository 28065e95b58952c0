package com.bitmovin.player.core.trackselection;

import android.content.Context;

import y2.x_2;

/**
 * Creates a new CodecAwareTrackSelector on every get() from the context and factory providers.
 */
public final class CodecAwareTrackSelectorProvider implements javax.inject.Provider {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<x_2.b_2> trackSelectorSourceProvider;

  public CodecAwareTrackSelectorProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<x_2.b_2> trackSelectorSourceProvider) {
    this.contextProvider = contextProvider;
    this.trackSelectorSourceProvider = trackSelectorSourceProvider;
  }

  @Override
  public CodecAwareTrackSelector get() {
    return newInstance(contextProvider.get(), trackSelectorSourceProvider.get());
  }

  public static CodecAwareTrackSelectorProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<x_2.b_2> trackSelectorSourceProvider) {
    return new CodecAwareTrackSelectorProvider(contextProvider, trackSelectorSourceProvider);
  }

  public static CodecAwareTrackSelector newInstance(Context context, x_2.b_2 trackSelectionFactory) {
    return new CodecAwareTrackSelector(context, trackSelectionFactory);
  }
}
