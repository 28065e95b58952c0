/*
 * Fills the injectable fields of a ScoreDetailsFragment for Dagger. The three fields inherited
 * from the base fragment are set through BaseFragment_MembersInjector's static helpers, and the
 * presenter is set directly. Each provider is asked for a value once per injectMembers call, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScoreDetailsFragment_MembersInjector implements MembersInjector<ScoreDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<ScoreDetailsContract.Presenter> presenterProvider;

  public ScoreDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<ScoreDetailsContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on each call; the providers are stored here and are not invoked yet.
   */
  public static MembersInjector<ScoreDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<ScoreDetailsContract.Presenter> presenterProvider) {
    return new ScoreDetailsFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScoreDetailsFragment instance) {
    // Inherited base-fragment fields are filled before the presenter, and each get() runs at
    // injection time rather than when this injector is built.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other code can set the presenter without an injector instance; it writes the field
   * directly with no null check.
   */
  public static void injectPresenter(ScoreDetailsFragment instance,
      ScoreDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
