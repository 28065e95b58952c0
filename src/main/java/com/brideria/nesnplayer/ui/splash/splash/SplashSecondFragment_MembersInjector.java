/*
 * Dagger members injector for SplashSecondFragment, which fills no fields of its own.
 * injectMembers resolves the child fragment injector, the string provider and the dialog provider.
 * It then passes each value to a static setter on BaseFragment_MembersInjector, so the fragment
 * gets only the members its base class declares.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashSecondFragment_MembersInjector
    implements MembersInjector<SplashSecondFragment> {

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;


  public SplashSecondFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps the three providers in the same
   * order.
   */
  public static MembersInjector<SplashSecondFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider) {
    return new SplashSecondFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider);
  }


  @Override
  public void injectMembers(SplashSecondFragment instance) {
    // Each provider is queried once per call. The values go straight to the base-class setters
    // rather than being stored here.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
  }

}
