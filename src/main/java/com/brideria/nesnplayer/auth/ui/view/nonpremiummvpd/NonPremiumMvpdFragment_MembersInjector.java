/*
 * Fills the dependency fields of a NonPremiumMvpdFragment for Dagger. BaseFragment_MembersInjector
 * sets the three fields that come from BaseFragment, and this class then sets the presenter field.
 * The four providers are held from construction, which happens through create or the constructor.
 * Each injectMembers call fetches one value from every provider and assigns it.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NonPremiumMvpdFragment_MembersInjector implements MembersInjector<NonPremiumMvpdFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<NonPremiumMvpdContract.Presenter> presenterProvider;

  public NonPremiumMvpdFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<NonPremiumMvpdContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NonPremiumMvpdFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<NonPremiumMvpdContract.Presenter> presenterProvider) {
    return new NonPremiumMvpdFragment_MembersInjector(childFragmentInjectorProvider, stringProvider,
        dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NonPremiumMvpdFragment instance) {
    // Base-class fields are filled before the presenter, and each get() runs at this point. If a
    // provider throws, the fields after it in this sequence are left unset for this call.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NonPremiumMvpdFragment instance,
      NonPremiumMvpdContract.Presenter presenter) {
    // This is a direct field write, so presenter must be reachable from this package. No null
    // check is made, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
