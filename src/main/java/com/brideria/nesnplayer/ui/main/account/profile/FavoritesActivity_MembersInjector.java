/*
 * Fills the fields of an existing FavoritesActivity: three that belong to its base activity and
 * two of its own, a preferences store and the favorites presenter. Five Providers are held from
 * construction, and injectMembers asks each for a value and hands it to a setter. The base fields
 * are set through BaseActivity_MembersInjector's static methods, so the assignment logic for them
 * stays in one place for every activity that extends that base. The two static setters here can
 * likewise be called by other injection code.
 */
package com.brideria.nesnplayer.ui.main.account.profile;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * This is a generated javaclass
 */
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  /**
   * Supplies the fragment injector stored on the base activity; its Fragment type argument limits
   * it to fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<FavoritesContract.Presenter> presenterProvider;

  public FavoritesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<FavoritesContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<FavoritesContract.Presenter> presenterProvider) {
    return new FavoritesActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Base-class fields are assigned first and the subclass's own fields after them, matching
    // Dagger's supertype-before-subtype order; each provider is read exactly once per call.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; calling this alone
   * leaves the other four fields untouched.
   */
  public static void injectPreferencesProvider(FavoritesActivity instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  public static void injectPresenter(FavoritesActivity instance,
      FavoritesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
