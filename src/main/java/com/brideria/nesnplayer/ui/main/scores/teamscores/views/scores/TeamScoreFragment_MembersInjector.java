/*
 * Fills the fields of an existing TeamScoreFragment from four Providers. The child fragment
 * injector, string provider and dialog provider are written through BaseFragment_MembersInjector's
 * shared static setters, and this class sets only the presenter itself. The structure matches
 * ScoreTeamFragment_MembersInjector, minus the analytics field.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeamScoreFragment_MembersInjector implements MembersInjector<TeamScoreFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<TeamScoreContract.Presenter> presenterProvider;

  public TeamScoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TeamScoreContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamScoreFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TeamScoreContract.Presenter> presenterProvider) {
    return new TeamScoreFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider);
  }

  /**
   * Base-class fields are written first and the presenter last; each Provider is asked for a value
   * on every call, not once per injector.
   */
  @Override
  public void injectMembers(TeamScoreFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; it can be called on its own to replace just the
   * presenter of a fragment.
   */
  public static void injectPresenter(TeamScoreFragment instance,
      TeamScoreContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
