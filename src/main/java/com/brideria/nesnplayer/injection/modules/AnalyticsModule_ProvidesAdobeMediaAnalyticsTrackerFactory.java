/*
 * Exposes AnalyticsModule's tracker method as a Dagger Factory that needs no inputs beyond the
 * module itself. Unlike the sibling analytics factories, repeated get calls return one object,
 * because the module method hands back the tracker held in its static field after creating it
 * once.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is a Dagger generated Factory that provides the shared Adobe
 * MediaAnalyticsTracker
 */
public final class AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory
    implements Factory<AdobeMediaAnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AdobeMediaAnalyticsTracker get() {
    // The null check cannot fire here, because the module method fills its field before returning
    // it.
    return Preconditions.checkNotNull(
        module.providesAdobeMediaAnalyticsTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory(module);
  }

  public static AdobeMediaAnalyticsTracker proxyProvidesAdobeMediaAnalyticsTracker(
      AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesAdobeMediaAnalyticsTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
