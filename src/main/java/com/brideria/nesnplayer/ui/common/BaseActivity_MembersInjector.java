/*
 * Fills three fields of a BaseActivity: a DispatchingAndroidInjector for fragments, a
 * StringProvider and a SchedulerProvider. The constructor, or the static create factory, keeps one
 * Provider per field. injectMembers then asks each Provider for its object and hands it to a
 * matching static setter, which assigns the activity's field. The setters are public and static,
 * so one field can be set without the other two.
 */
package com.brideria.nesnplayer.ui.common;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BaseActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Provider.get is called once per field on each injection. The fields are filled in this
    // order: fragment injector, strings, then scheduler.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectFragmentInjector(BaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectStringProvider(BaseActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectSchedulerProvider(BaseActivity instance,
      SchedulerProvider schedulerProvider) {
    // Plain field assignment with no null check, so a null argument leaves the field null and the
    // activity sees it as unset.
    instance.schedulerProvider = schedulerProvider;
  }
}
