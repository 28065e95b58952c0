/*
 * Fills a SplashFragment's five dependencies. Three go through BaseFragment_MembersInjector's
 * static methods (child fragment injector, StringProvider, DialogProvider). The other two go
 * through this class's own static methods (the splash presenter and an AnalyticsProvider).
 * Providers are stored at construction and each is asked for a value once per injectMembers call.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SplashFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SplashFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, analyticsProvider);
  }

  /**
   * The fields routed through BaseFragment_MembersInjector are written before presenter and
   * analyticsProvider. A get that throws stops the sequence there, leaving the later fields as
   * they were.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
  }

  /**
   * Direct assignment, so presenter must not be private in SplashFragment for this to compile; a
   * null presenter is stored as given and replaces any earlier one.
   */
  public static void injectPresenter(SplashFragment instance, SplashContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same pattern as injectPresenter, for the analytics field, and the last write in the sequence.
   */
  public static void injectAnalyticsProvider(SplashFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
