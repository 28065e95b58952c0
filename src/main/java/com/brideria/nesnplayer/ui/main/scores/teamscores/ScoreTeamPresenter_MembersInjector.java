/*
 * Writes four collaborator fields into an existing ScoreTeamPresenter. injectMembers reads one
 * value from each held Provider and hands it to the matching static setter. The setters are
 * public, so ScoreTeamPresenter_Factory reuses them after constructing a presenter itself. Each
 * setter is a plain field assignment with no check, so passing null leaves that field null.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores;

import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreTeamPresenter_MembersInjector implements MembersInjector<ScoreTeamPresenter> {
  private final Provider<ScoreTeamContract.Interactor> interactorProvider;

  private final Provider<ScoreTeamContract.View> viewProvider;

  private final Provider<ScoreTeamContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  public ScoreTeamPresenter_MembersInjector(
      Provider<ScoreTeamContract.Interactor> interactorProvider,
      Provider<ScoreTeamContract.View> viewProvider,
      Provider<ScoreTeamContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.mainViewProvider = mainViewProvider;
  }

  public static MembersInjector<ScoreTeamPresenter> create(
      Provider<ScoreTeamContract.Interactor> interactorProvider,
      Provider<ScoreTeamContract.View> viewProvider,
      Provider<ScoreTeamContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider) {
    return new ScoreTeamPresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, mainViewProvider);
  }

  /**
   * Queries each Provider at call time instead of caching, so injecting the same presenter twice
   * may swap in different instances, depending on the bindings.
   */
  @Override
  public void injectMembers(ScoreTeamPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
  }

  public static void injectInteractor(ScoreTeamPresenter instance,
      ScoreTeamContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(ScoreTeamPresenter instance, ScoreTeamContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(ScoreTeamPresenter instance, ScoreTeamContract.Router router) {
    instance.router = router;
  }

  /**
   * mainView is typed from MainContract rather than ScoreTeamContract, which ties this screen's
   * presenter to the enclosing main screen's view.
   */
  public static void injectMainView(ScoreTeamPresenter instance,
      MainContract.MainView mainView) {
    instance.mainView = mainView;
  }
}
