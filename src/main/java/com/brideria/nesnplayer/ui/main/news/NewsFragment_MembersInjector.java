/*
 * Fills the injectable fields of a NewsFragment that already exists, taking each value from one of
 * four providers. Three of the fields are declared on the base fragment type and are set through
 * BaseFragment_MembersInjector's static helpers; the presenter field is set here. Because the
 * fragment is built before injectMembers runs, none of these fields should be read until injection
 * has finished.
 */
package com.brideria.nesnplayer.ui.main.news;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<NewsContract.Presenter> presenterProvider;

  public NewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<NewsContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<NewsContract.Presenter> presenterProvider) {
    return new NewsFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Base-class fields are set first and the presenter last. Each provider is asked for a value
    // once per call, so two injected fragments share an object only if that provider returns the
    // same one.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter straight into the field, so the field has to be visible from this
   * package. Code that needs to set only the presenter can call this without building an injector.
   */
  public static void injectPresenter(NewsFragment instance, NewsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
