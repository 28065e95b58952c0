/*
 * Fills three fields of a BaseFragment: a DispatchingAndroidInjector for child fragments, a
 * StringProvider and a DialogProvider. Construction, directly or through create, keeps one
 * Provider per field. injectMembers then pulls an object from each Provider and writes it through
 * a static setter that assigns the fragment's field. The setters can also be used alone to set a
 * single field.
 */
package com.brideria.nesnplayer.ui.common;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    return new BaseFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The objects come from the Providers at this call, not at construction, so each injection may
    // receive different instances if a Provider returns a new one each time.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectDialogProvider(instance, dialogProvider.get());
  }

  public static void injectChildFragmentInjector(BaseFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static void injectStringProvider(BaseFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectDialogProvider(BaseFragment instance, DialogProvider dialogProvider) {
    // Assigns the field directly with no null check, so passing null leaves the dialog provider
    // unset.
    instance.dialogProvider = dialogProvider;
  }
}
