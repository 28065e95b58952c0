package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.brideria.nesnplayer.ui.main.MainNavigator;
import com.brideria.nesnplayer.ui.main.MainScreenController;
import com.brideria.nesnplayer.providers.DialogProvider;
import app.schedule.Schedulers;
import app.schedule.TvScheduleService;
import dagger.android.AndroidInjector;
import app.landing2.LandingPresenter;
import app.settings.AppPreferences;
import app.config2.AppConfig;
import app.team.TeamContentView;
import app.team.TeamPresenter;
import app.team.TeamShelfView;
import app.team.TeamShelvesFragment;
import app.team.TeamView;
import teamfactories.TeamContentViewFactory;
import teamfactories.TeamViewFactory;
import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;

/**
 * Injects a TeamShelvesFragment; the presenter is built by hand, not cached, so each inject call
 * makes a new one.
 */
public final class TeamShelvesFragmentInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final MainActivityInjector parentSubcomponent;

  public Provider viewModelProvider;
  public Provider sourceProvider;
  public Provider fragmentProvider;

  public TeamShelvesFragmentInjector(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      MainActivityInjector parentSubcomponentImpl, TeamShelvesFragment fragmentParam) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.parentSubcomponent = parentSubcomponentImpl;
    this.viewModelProvider = DoubleCheck.provider(new TeamViewFactory(appComponentImpl.serviceProvider, appComponentImpl.contentSourceProvider, appComponentImpl.teamDataProvider, 1));
    this.sourceProvider = DoubleCheck.provider(InstanceFactory.create(fragmentParam));
    this.fragmentProvider = DoubleCheck.provider(new TeamContentViewFactory(appComponentImpl.appPreferencesProvider, moduleComponentImpl.activityInstanceProvider, 1));
  }

  @Override
  public final void inject(Object o) {
    TeamShelvesFragment instance = (TeamShelvesFragment) o;
    // Uses the parent injector's map for child fragment dispatch.
    instance.androidInjector = parentSubcomponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appState = (AppConfig) appComponent.apiConfigProvider.get();
    instance.loadingDialogHelper = (DialogProvider) moduleComponent.loadingDialogHelperProvider.get();
    // The three views come from doubleCheck providers and so are shared across presenters built by
    // this injector.
    TeamView teamView = (TeamView) viewModelProvider.get();
    TeamShelfView teamShelfView = (TeamShelfView) sourceProvider.get();
    TeamContentView teamContentView = (TeamContentView) fragmentProvider.get();
    Schedulers schedulers = (Schedulers) appComponent.scheduledWorkProvider.get();
    // Only these four go through the constructor; the rest are set as fields afterwards and are
    // unset until then.
    LandingPresenter presenter = new TeamPresenter(teamView, teamShelfView, teamContentView, schedulers);
    presenter.fragmentHost = (androidx.fragment.app.t_2) moduleComponent.fragmentHostProvider.get();
    presenter.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
    // Landing config is fetched from the app component on every inject, not through a cached
    // provider.
    presenter.landingConfig = appComponent.provideLandingConfig();
    presenter.brazeTracker = (BrazeTracker) appComponent.notificationHelperProvider.get();
    presenter.tvScheduleService = (TvScheduleService) appComponent.tvScheduleServiceProvider.get();
    presenter.mainNavigator = (MainNavigator) moduleComponent.mainNavigatorProvider.get();
    presenter.mainScreenController = (MainScreenController) moduleComponent.mainScreenControllerProvider.get();
    // Assigned only after all presenter fields are set, so the fragment never sees a half-filled
    // presenter.
    instance.presenter = presenter;
    instance.firebaseTracker = (FirebaseTracker) appComponent.screenTrackerProvider.get();
  }
}
