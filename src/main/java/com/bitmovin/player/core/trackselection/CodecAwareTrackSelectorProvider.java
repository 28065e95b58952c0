/*
 * Injection provider that creates a new CodecAwareTrackSelector on each get() from a Context and
 * an ExoTrackSelection.Factory. create() wraps the two providers, and newInstance() builds from
 * resolved values.
 */
package com.bitmovin.player.core.trackselection;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public final class CodecAwareTrackSelectorProvider implements javax.inject.Provider {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider;

  public CodecAwareTrackSelectorProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
  }

  @Override
  public CodecAwareTrackSelector get() {
    // Both dependencies are fetched at every call. Each selector starts with media3's context-free
    // default parameters and with none of the codec maps, adjusters or listeners set.
    return newInstance(contextProvider.get(), trackSelectionFactoryProvider.get());
  }

  public static CodecAwareTrackSelectorProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider) {
    return new CodecAwareTrackSelectorProvider(contextProvider, trackSelectionFactoryProvider);
  }

  public static CodecAwareTrackSelector newInstance(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
    return new CodecAwareTrackSelector(context, trackSelectionFactory);
  }
}
