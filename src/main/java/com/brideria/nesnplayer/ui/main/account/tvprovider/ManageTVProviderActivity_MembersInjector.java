/*
 * Fills the injectable fields of a ManageTVProviderActivity from five providers. injectMembers
 * sets the three fields that belong to the BaseActivity level through
 * BaseActivity_MembersInjector, then sets the activity's own presenter and appConfig through the
 * static helpers below. Each injectMembers call runs get() on every provider once, so whether two
 * activities share one presenter or config depends on how each provider is bound. The static
 * helpers can also be called alone to set just one field.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ManageTVProviderActivity_MembersInjector implements MembersInjector<ManageTVProviderActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ManageTVProviderContract.Presenter> presenterProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ManageTVProviderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ManageTVProviderContract.Presenter> presenterProvider,
      Provider<AppConfig> appConfigProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
    this.presenterProvider = presenterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Only wraps the providers. No provider is called until injectMembers runs, so building the
   * injector has no side effects on the graph.
   */
  public static MembersInjector<ManageTVProviderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ManageTVProviderContract.Presenter> presenterProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ManageTVProviderActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider, presenterProvider, appConfigProvider);
  }

  /**
   * Base-level fields are set before this activity's own fields. If a provider's get() throws, the
   * exception escapes, the fields already assigned stay set, and the later ones keep their old
   * values, null on a fresh instance.
   */
  @Override
  public void injectMembers(ManageTVProviderActivity instance) {
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be reachable from this package, not private. A
   * null argument is stored unchanged, and any earlier value is overwritten.
   */
  public static void injectPresenter(ManageTVProviderActivity instance,
      ManageTVProviderContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter: appConfig must be visible to this package, and a
   * null is stored as given.
   */
  public static void injectAppConfig(ManageTVProviderActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
