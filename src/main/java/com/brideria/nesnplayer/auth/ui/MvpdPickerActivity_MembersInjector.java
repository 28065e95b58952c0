package com.brideria.nesnplayer.auth.ui;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects an MvpdPickerActivity. The three shared BaseActivity fields are set first through
 * BaseActivity's injector, then the presenter specific to this screen.
 */
public final class MvpdPickerActivity_MembersInjector implements MembersInjector<MvpdPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MvpdPickerContract.Presenter> presenterProvider;

  public MvpdPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpdPickerContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MvpdPickerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpdPickerContract.Presenter> presenterProvider) {
    return new MvpdPickerActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MvpdPickerActivity instance) {
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // A new presenter is requested from the provider on every injection; whether it is shared
    // depends on the binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MvpdPickerActivity instance, MvpdPickerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
