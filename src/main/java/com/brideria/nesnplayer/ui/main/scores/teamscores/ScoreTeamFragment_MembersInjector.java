/*
 * Fills the dependency fields of a ScoreTeamFragment that already exists: injectMembers takes one
 * value from each of five Providers and writes it into the fragment. The first three values go
 * through BaseFragment_MembersInjector's static setters, so the fields declared for the base
 * fragment are set before the presenter and analytics fields that this class sets itself. The
 * public static inject methods can also be called alone to write one field without any Provider.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScoreTeamFragment_MembersInjector implements MembersInjector<ScoreTeamFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<ScoreTeamContract.Presenter> presenterProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public ScoreTeamFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<ScoreTeamContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to the constructor; the Providers are only stored here and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<ScoreTeamFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<ScoreTeamContract.Presenter> presenterProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new ScoreTeamFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Every call asks each Provider for a value again, so whether two injections share an instance
   * depends on how each Provider was bound; no value is checked for null.
   */
  @Override
  public void injectMembers(ScoreTeamFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
  }

  public static void injectPresenter(ScoreTeamFragment instance,
      ScoreTeamContract.Presenter presenter) {
    // Direct field write, so presenter must be visible from this package; a second call simply
    // overwrites the first value.
    instance.presenter = presenter;
  }

  /**
   * Same bare assignment for the analytics field, the one dependency TeamScoreFragment's injector
   * does not have.
   */
  public static void injectAnalyticsProvider(ScoreTeamFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
