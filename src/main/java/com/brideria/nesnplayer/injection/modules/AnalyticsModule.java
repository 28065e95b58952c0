/*
 * Supplies the analytics objects to the AppScope graph: three providers built around the
 * Application, one also given VideoAuth, and a media analytics tracker. The tracker lives in a
 * static field filled once under double-checked locking, so every call on any module instance
 * returns the same object. The three providers are kept single only by the component's scope.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.injection.scopes.AppScope;
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;

import dagger.Provides;

@dagger.Module
public class AnalyticsModule {
  /**
   * Shared {@link AdobeMediaAnalyticsTracker} instance, created lazily on first request.
   */
  @Nullable private static volatile AdobeMediaAnalyticsTracker adobeAnalyticsInstance;

  @AppScope
  @Provides
  AnalyticsProvider provideAnalyticsProvider(Application applicationContext) {
    return new AnalyticsProvider(applicationContext);
  }

  @AppScope
  @Provides
  NielsenProvider provideNielsenProvider(Application applicationContext) {
    return new NielsenProvider(applicationContext);
  }

  @AppScope
  @Provides
  AEPAnalyticsProvider provideAEPAnalyticsProvider(
          Application applicationContext,
          VideoAuth videoAuth) {
    return new AEPAnalyticsProvider(applicationContext, videoAuth);
  }

  @AppScope
  @Provides
  AdobeMediaAnalyticsTracker providesAdobeMediaAnalyticsTracker() {
      if (adobeAnalyticsInstance == null) {
        synchronized (AdobeMediaAnalyticsTracker.class) {
          // Checked again under the lock so two threads that both saw null cannot each create a
          // tracker.
          if (adobeAnalyticsInstance == null) {
            adobeAnalyticsInstance = new AdobeMediaAnalyticsTracker();
          }
        }
      }


    Log.d("AnalyticsModule", "provideLiveAdobeMediaAnalyticsTracker: " + adobeAnalyticsInstance.toString());

    return adobeAnalyticsInstance;
  }
}
