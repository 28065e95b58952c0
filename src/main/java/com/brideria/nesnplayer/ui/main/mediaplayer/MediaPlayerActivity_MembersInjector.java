/*
 * Supplies the presenter, Nielsen provider and Adobe media analytics tracker fields of a
 * MediaPlayerActivity after the activity has been built, since the instance is passed in rather
 * than created here. injectMembers calls the three providers' get() in that fixed order and hands
 * each result to its static setter. The setters can also be used alone. The constructor and create
 * only capture the providers, so nothing is resolved until injectMembers runs.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerActivity_MembersInjector
    implements MembersInjector<MediaPlayerActivity> {
  /**
   * Each provider is queried once per injectMembers call, and whether the activity gets a shared
   * or a fresh object depends on the provider's binding.
   */
  private final Provider<MediaPlayerContract.Presenter> presenterProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider;

  public MediaPlayerActivity_MembersInjector(
      Provider<MediaPlayerContract.Presenter> presenterProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.nielsenProvider = nielsenProvider;
    this.adobeMediaAnalyticsTrackerProvider = adobeMediaAnalyticsTrackerProvider;
  }

  public static MembersInjector<MediaPlayerActivity> create(
      Provider<MediaPlayerContract.Presenter> presenterProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider) {
    return new MediaPlayerActivity_MembersInjector(
        presenterProvider, nielsenProvider, adobeMediaAnalyticsTrackerProvider);
  }

  /**
   * Calling this again replaces all three fields with new get() results. If a provider throws
   * partway through, the fields set before it are kept.
   */
  @Override
  public void injectMembers(MediaPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNielsenProvider(instance, nielsenProvider.get());
    injectAdobeMediaAnalyticsTracker(instance, adobeMediaAnalyticsTrackerProvider.get());
  }

  /**
   * Direct assignments to fields of the activity with no null check; these fields must stay
   * visible to this package for the writes to compile.
   */
  public static void injectPresenter(
      MediaPlayerActivity instance, MediaPlayerContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNielsenProvider(
      MediaPlayerActivity instance, NielsenProvider nielsenProvider) {
    instance.nielsenProvider = nielsenProvider;
  }

  public static void injectAdobeMediaAnalyticsTracker(
      MediaPlayerActivity instance, AdobeMediaAnalyticsTracker adobeMediaAnalyticsTracker) {
    instance.adobeMediaAnalyticsTracker = adobeMediaAnalyticsTracker;
  }
}
