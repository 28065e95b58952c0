/*
 * Builds ScoreTeamPresenter objects for Dagger: get() constructs the presenter with its
 * no-argument constructor and then fills its interactor, view, router and main view fields. It
 * does this by calling ScoreTeamPresenter_MembersInjector's static setters with a fresh value from
 * each Provider. Construction and field filling happen in one call, so the returned presenter
 * already has all four collaborators set.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores;

import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreTeamPresenter_Factory implements Factory<ScoreTeamPresenter> {
  private final Provider<ScoreTeamContract.Interactor> interactorProvider;

  private final Provider<ScoreTeamContract.View> viewProvider;

  private final Provider<ScoreTeamContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  public ScoreTeamPresenter_Factory(Provider<ScoreTeamContract.Interactor> interactorProvider,
      Provider<ScoreTeamContract.View> viewProvider,
      Provider<ScoreTeamContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.mainViewProvider = mainViewProvider;
  }

  /**
   * Each call yields a new presenter, injected in the order interactor, view, router, main view,
   * the same order the members injector uses.
   */
  @Override
  public ScoreTeamPresenter get() {
    ScoreTeamPresenter instance = newScoreTeamPresenter();
    ScoreTeamPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    ScoreTeamPresenter_MembersInjector.injectView(instance, viewProvider.get());
    ScoreTeamPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    ScoreTeamPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    return instance;
  }

  public static ScoreTeamPresenter_Factory create(
      Provider<ScoreTeamContract.Interactor> interactorProvider,
      Provider<ScoreTeamContract.View> viewProvider,
      Provider<ScoreTeamContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider) {
    return new ScoreTeamPresenter_Factory(interactorProvider, viewProvider, routerProvider, mainViewProvider);
  }

  /**
   * Kept separate so a presenter can be constructed without injection; its four fields stay unset
   * until the setters run.
   */
  public static ScoreTeamPresenter newScoreTeamPresenter() {
    return new ScoreTeamPresenter();
  }
}
