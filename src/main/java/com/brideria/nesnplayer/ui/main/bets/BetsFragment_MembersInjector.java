/*
 * Fills the injectable fields of an existing BetsFragment from five Dagger providers. The first
 * three values go through BaseFragment_MembersInjector's static setters, which set fields the base
 * fragment holds. The presenter and HTTP client are written by the static helpers in this class.
 * The constructor and create only store the providers; nothing is resolved until injectMembers
 * runs, and each run asks every provider again.
 */
package com.brideria.nesnplayer.ui.main.bets;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.MainContract;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BetsFragment_MembersInjector implements MembersInjector<BetsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<MainContract.Presenter> presenterProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Providers are kept as given, without null checks, and are read only later, inside
   * injectMembers.
   */
  public BetsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<BetsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new BetsFragment_MembersInjector(
        childFragmentInjectorProvider,
        stringProvider,
        dialogProvider,
        presenterProvider,
        httpClientProvider);
  }

  @Override
  public void injectMembers(BetsFragment instance) {
    // Base fragment fields are set before the fragment's own two fields, and each provider's get()
    // runs once per call in this order, so any work a provider does on get() happens in this
    // sequence.
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    // The presenter is typed as MainContract.Presenter, so it is whatever the component binds for
    // the main screen's presenter.
    injectPresenter(instance, presenterProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
  }

  /**
   * Static so a factory or component can set the field without an injector instance. It assigns
   * directly, so the field must be visible from this package, and a null argument is stored as is.
   */
  public static void injectPresenter(BetsFragment instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The client is stored by reference, so the fragment holds the same OkHttpClient object the
   * provider returned.
   */
  public static void injectHttpClient(BetsFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
