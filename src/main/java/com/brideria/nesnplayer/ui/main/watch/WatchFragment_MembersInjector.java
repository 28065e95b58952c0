/*
 * Fills the dependency fields of an existing WatchFragment from twelve Provider objects held by
 * the injector. The caller builds an injector with create or the constructor, then calls
 * injectMembers with a fragment. injectMembers asks each provider for a value with get() and hands
 * it to a static inject method that writes one field. The first three values go to base-class
 * fields through BaseFragment_MembersInjector. The other nine go straight to fields declared on
 * WatchFragment, so those fields must be reachable from this package.
 */
package com.brideria.nesnplayer.ui.main.watch;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.MainContract;
import com.brideria.nesnplayer.ui.main.MainPresenter;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  /**
   * Each field is one Provider whose get() is called once per injectMembers call; the injector
   * keeps the provider, not a resolved value, so a fragment injected later receives whatever the
   * provider returns at that time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<WatchContract.Presenter> presenterProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<MainContract.MainTabView> viewProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<AEPAnalyticsProvider> aepAnalyticsProvider;

  private final Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public WatchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<WatchContract.Presenter> presenterProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainPresenter> mainPresenterProvider,
      Provider<MainContract.MainTabView> viewProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider,
      Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.viewProvider = viewProvider;
    this.mainViewProvider = mainViewProvider;
    this.analyticsProvider = analyticsProvider;
    this.nielsenProvider = nielsenProvider;
    this.aepAnalyticsProvider = aepAnalyticsProvider;
    this.adobeMediaAnalyticsTrackerProvider = adobeMediaAnalyticsTrackerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<WatchFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<WatchContract.Presenter> presenterProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainPresenter> mainPresenterProvider,
      Provider<MainContract.MainTabView> viewProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider,
      Provider<AdobeMediaAnalyticsTracker> adobeMediaAnalyticsTrackerProvider) {
    return new WatchFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, videoAuthProvider, mainPresenterProvider, viewProvider, mainViewProvider, analyticsProvider, nielsenProvider, aepAnalyticsProvider, adobeMediaAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(WatchFragment instance) {
    // Base-class fields are written first, before any WatchFragment field, and each get() runs in
    // the listed order, so a provider that throws stops injection and leaves every later field
    // unset.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    // From here on the values land in fields declared on WatchFragment, one static helper per
    // field.
    injectPresenter(instance, presenterProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    // viewProvider supplies the MainTabView, which lands in mainTabView, while the next line puts
    // the MainView from mainViewProvider into mainView; the two are different types, so the
    // compiler rejects crossing them.
    injectView(instance, viewProvider.get());
    injectView1(instance, mainViewProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
    injectNielsenProvider(instance, nielsenProvider.get());
    injectAepAnalyticsProvider(instance, aepAnalyticsProvider.get());
    injectAdobeMediaAnalyticsTracker(instance, adobeMediaAnalyticsTrackerProvider.get());
  }

  /**
   * Each static helper is a plain field assignment with no null check, so passing null leaves the
   * field null; injectMembers sends every own field through these helpers.
   */
  public static void injectPresenter(WatchFragment instance, WatchContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVideoAuth(WatchFragment instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectMainPresenter(WatchFragment instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  /**
   * Writes mainTabView, not a field named view; the method name and the field name differ here.
   */
  public static void injectView(WatchFragment instance, MainContract.MainTabView view) {
    instance.mainTabView = view;
  }

  /**
   * The method name differs from the field name (mainView). Renaming the field means changing this
   * assignment as well.
   */
  public static void injectView1(WatchFragment instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectAnalyticsProvider(WatchFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectNielsenProvider(WatchFragment instance,
      NielsenProvider nielsenProvider) {
    instance.nielsenProvider = nielsenProvider;
  }

  public static void injectAepAnalyticsProvider(WatchFragment instance,
      AEPAnalyticsProvider aepAnalyticsProvider) {
    instance.aepAnalyticsProvider = aepAnalyticsProvider;
  }

  /**
   * Last field set by injectMembers; adding a dependency means a new provider field, a constructor
   * and create parameter, a helper, and a call in injectMembers.
   */
  public static void injectAdobeMediaAnalyticsTracker(WatchFragment instance,
      AdobeMediaAnalyticsTracker adobeMediaAnalyticsTracker) {
    instance.adobeMediaAnalyticsTracker = adobeMediaAnalyticsTracker;
  }
}
