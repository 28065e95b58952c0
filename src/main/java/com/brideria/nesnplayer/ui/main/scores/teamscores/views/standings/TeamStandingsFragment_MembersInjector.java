/*
 * Sets the injectable fields of a TeamStandingsFragment after the fragment exists. injectMembers
 * fetches each dependency from its Provider at that moment. It hands the child fragment injector,
 * string provider and dialog provider to the static setters of BaseFragment_MembersInjector, and
 * only then assigns the presenter through its own setter. The providers are fixed when the
 * injector is built, either through the constructor or through create, which only calls the
 * constructor.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeamStandingsFragment_MembersInjector implements MembersInjector<TeamStandingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<StringProvider> stringProvider;
  private final Provider<DialogProvider> dialogProvider;
  private final Provider<TeamStandingsContract.Presenter> presenterProvider;

  public TeamStandingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TeamStandingsContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamStandingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<TeamStandingsContract.Presenter> presenterProvider) {
    return new TeamStandingsFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamStandingsFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    // The presenter is set last, after the three base-class fields. If the presenter provider
    // throws, the fragment keeps those three fields set but has no presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the presenter field must stay visible to this
   * package.
   */
  public static void injectPresenter(TeamStandingsFragment instance,
      TeamStandingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
