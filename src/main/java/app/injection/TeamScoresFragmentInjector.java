/*
 * Injects a TeamScoresFragment. The constructor caches two module singletons, the fragment itself,
 * and a TeamScoresPresenter built from those three plus the main navigator. inject sets the
 * fragment's dispatching injector from the ActivityInjectorComponent parent, the loading dialog
 * helper from the main-activity subcomponent, the cached presenter and a screen tracker.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import app.config2.AppConfig;
import teamscores.ReceiverModule;
import teamscores.ScoresServiceModule;
import app.scores2.TeamScoresFragment;
import app.scores2.TeamScoresPresenter;
import teamscores.TeamScoresPresenterFactory;
import analytics2.FirebaseTracker;

public final class TeamScoresFragmentInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final ActivityInjectorComponent activitySubcomponent;

  public Provider serviceProvider;

  public Provider sourceProvider;

  public Provider receiverProvider;

  public Provider injectorProvider;

  public TeamScoresFragmentInjector(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      ActivityInjectorComponent activityInjectorBuilder, TeamScoresFragment fragmentParam) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.activitySubcomponent = activityInjectorBuilder;
    // InstanceHolder.INSTANCE is the module's shared factory, and DoubleCheck still caches what it
    // produces for each injector.
    this.serviceProvider = DoubleCheck.provider(ScoresServiceModule.InstanceHolder.INSTANCE);
    this.sourceProvider = DoubleCheck.provider(InstanceFactory.create(fragmentParam));
    this.receiverProvider = DoubleCheck.provider(ReceiverModule.InstanceHolder.INSTANCE);
    // Assigned last because the presenter factory takes the three providers above it.
    this.injectorProvider = DoubleCheck.provider(new TeamScoresPresenterFactory(serviceProvider, sourceProvider, receiverProvider, moduleComponentImpl.mainNavigatorProvider));
  }

  @Override
  public final void inject(Object o) {
    TeamScoresFragment instance = (TeamScoresFragment) o;
    // Uses the parent's map, so fragments nested in TeamScoresFragment resolve through the same 24
    // entries as ScoresFragment's.
    instance.androidInjector = activitySubcomponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appState = (AppConfig) appComponent.apiConfigProvider.get();
    instance.loadingDialogHelper = (DialogProvider) moduleComponent.loadingDialogHelperProvider.get();
    // DoubleCheck makes repeated inject calls on this injector share one presenter.
    instance.presenter = (TeamScoresPresenter) injectorProvider.get();
    instance.firebaseTracker = (FirebaseTracker) appComponent.screenTrackerProvider.get();
  }
}
