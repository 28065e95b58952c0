/*
 * Sets the five dependencies of a ScoreFragment that already exists, pulling one value from each
 * stored Provider when injection runs rather than when this object is built. injectMembers first
 * passes three values to BaseFragment_MembersInjector, then fills the presenter and analytics
 * fields. The two static setters let other code assign a single field without holding an injector.
 */
package com.brideria.nesnplayer.ui.main.scores;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScoreFragment_MembersInjector implements MembersInjector<ScoreFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<ScoreContract.Presenter> presenterProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  /**
   * Only stores the providers. None is called or null-checked here, so a null provider throws a
   * NullPointerException only when injectMembers calls get on it.
   */
  public ScoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ScoreContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ScoreFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ScoreContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new ScoreFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Each call runs get once on every provider, in the order listed, and writes whatever comes
   * back, including null, without a check. It does not create the fragment, so the caller must
   * pass an existing one.
   */
  @Override
  public void injectMembers(ScoreFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible within this package. A null argument
   * sets it to null.
   */
  public static void injectPresenter(ScoreFragment instance, ScoreContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsProvider(ScoreFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
