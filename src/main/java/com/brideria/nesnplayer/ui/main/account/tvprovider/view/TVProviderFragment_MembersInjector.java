/*
 * Fills the injectable fields of a TVProviderFragment from five providers. injectMembers first
 * sets the child fragment injector, string provider and dialog provider through
 * BaseFragment_MembersInjector, then sets the fragment's own presenter and appConfig with the
 * static helpers below. It follows the same steps as ManageTVProviderActivity_MembersInjector, but
 * uses the fragment base injector and a DialogProvider where the activity uses a
 * SchedulerProvider. Each injectMembers call runs get() on every provider once.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TVProviderFragment_MembersInjector implements MembersInjector<TVProviderFragment> {
  /**
   * Its value goes to BaseFragment_MembersInjector.injectChildFragmentInjector, not to a field
   * declared on TVProviderFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<TVProviderContract.Presenter> presenterProvider;

  private final Provider<AppConfig> appConfigProvider;

  public TVProviderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TVProviderContract.Presenter> presenterProvider,
      Provider<AppConfig> appConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TVProviderFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TVProviderContract.Presenter> presenterProvider,
      Provider<AppConfig> appConfigProvider) {
    return new TVProviderFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, appConfigProvider);
  }

  /**
   * Base-level fields come before the fragment's own fields. If a provider throws, the exception
   * escapes, fields already set keep their new values, and the later ones stay untouched.
   */
  @Override
  public void injectMembers(TVProviderFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Writes presenter directly, so the field must be reachable from this package. A null value is
   * stored and overwrites any earlier one.
   */
  public static void injectPresenter(TVProviderFragment instance,
      TVProviderContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for appConfig, with the same visibility rule and null handling.
   */
  public static void injectAppConfig(TVProviderFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
