/*
 * Fills three fields of a BaseAccountFragment: a DispatchingAndroidInjector for child fragments, a
 * StringProvider and a DialogProvider. The constructor, or the static create factory, stores one
 * Provider per field. injectMembers then calls get on each Provider and passes the result to a
 * matching static setter, which writes it into the fragment's field. The static setters can also
 * be called on their own to set one field and leave the others unchanged.
 */
package com.brideria.nesnplayer.ui.common;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAccountFragment_MembersInjector implements MembersInjector<BaseAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  public BaseAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<BaseAccountFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    return new BaseAccountFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider);
  }

  @Override
  public void injectMembers(BaseAccountFragment instance) {
    // Each get runs at injection time, so the fragment keeps whatever object the Provider returns
    // at that moment. The three fields are written in this fixed order.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectDialogProvider(instance, dialogProvider.get());
  }

  public static void injectChildFragmentInjector(BaseAccountFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // Assigns the field directly, which requires the field to be visible from this package. No
    // null check is made, so a null argument leaves the field null.
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static void injectStringProvider(BaseAccountFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectDialogProvider(BaseAccountFragment instance,
      DialogProvider dialogProvider) {
    instance.dialogProvider = dialogProvider;
  }
}
