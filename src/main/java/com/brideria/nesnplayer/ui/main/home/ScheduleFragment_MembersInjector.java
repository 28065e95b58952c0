/*
 * Fills a ScheduleFragment's eight injectable fields from Dagger providers. The child fragment
 * injector, string provider and dialog provider are base fragment fields, set through
 * BaseFragment_MembersInjector. The presenter, tab view and three analytics objects are set by
 * static helpers in this class. Providers are stored at construction and read only in
 * injectMembers, with one get() per field on each call.
 */
package com.brideria.nesnplayer.ui.main.home;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.MainContract;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<ScheduleContract.Presenter> presenterProvider;

  /**
   * Typed by the main screen's MainContract.MainTabView rather than a schedule contract, so this
   * field receives whatever the component binds for that interface.
   */
  private final Provider<MainContract.MainTabView> viewProvider;

  /**
   * The three analytics providers are resolved separately and each goes to its own field; nothing
   * here makes one depend on another.
   */
  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<AEPAnalyticsProvider> aepAnalyticsProvider;

  public ScheduleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ScheduleContract.Presenter> presenterProvider,
      Provider<MainContract.MainTabView> viewProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
    this.nielsenProvider = nielsenProvider;
    this.aepAnalyticsProvider = aepAnalyticsProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ScheduleContract.Presenter> presenterProvider,
      Provider<MainContract.MainTabView> viewProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider) {
    return new ScheduleFragment_MembersInjector(
        childFragmentInjectorProvider,
        stringProvider,
        dialogProvider,
        presenterProvider,
        viewProvider,
        analyticsProvider,
        nielsenProvider,
        aepAnalyticsProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Base fields first, then the fragment's own fields, in constructor-argument order; each
    // provider is asked exactly once per call, in this sequence.
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    // The presenter and the view come from separate providers, so nothing in this injector makes
    // the presenter refer to this view.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
    injectNielsenProvider(instance, nielsenProvider.get());
    injectAepAnalyticsProvider(instance, aepAnalyticsProvider.get());
  }

  /**
   * Like all the static setters here, this writes the field directly, so the field must be visible
   * from this package, and a null argument is stored unchanged.
   */
  public static void injectPresenter(
      ScheduleFragment instance,
      ScheduleContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(ScheduleFragment instance, MainContract.MainTabView view) {
    instance.view = view;
  }

  public static void injectAnalyticsProvider(
      ScheduleFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectNielsenProvider(
      ScheduleFragment instance,
      NielsenProvider nielsenProvider) {
    instance.nielsenProvider = nielsenProvider;
  }

  /**
   * Calling any setter again replaces the earlier value; the fragment keeps only the last object
   * given.
   */
  public static void injectAepAnalyticsProvider(
      ScheduleFragment instance,
      AEPAnalyticsProvider aepAnalyticsProvider) {
    instance.aepAnalyticsProvider = aepAnalyticsProvider;
  }
}
