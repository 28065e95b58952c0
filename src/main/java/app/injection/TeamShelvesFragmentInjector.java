/*
 * Injects any BaseTeamFragment, and the constructor singles out TeamHighlightsFragment. Three
 * caches are built per injector: a ServiceProvider product over user, teams and TV-provider data,
 * the fragment itself, and an ActivityProvider product over preferences and the main activity.
 * inject combines these with app-level schedulers into a TeamPresenter, then sets the main
 * activity, preferences, a user model repo, a tracker, the TV schedule and a landing view on it
 * before giving it to the fragment.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import androidx.fragment.app.FragmentActivity;
import com.brideria.nesnplayer.ui.main.MainNavigator;
import com.brideria.nesnplayer.providers.DialogProvider;
import app.schedule.Schedulers;
import app.schedule.TvScheduleService;
import dagger.android.AndroidInjector;
import app.category.ActivityProvider;
import app.category.ServiceProvider;
import app.settings.AppPreferences;
import app.config2.AppConfig;
import app.team.TeamContentView;
import app.team.TeamPresenter;
import app.team.TeamShelfView;
import app.team.BaseTeamFragment;
import app.team.TeamHighlightsFragment;
import app.team.TeamView;
import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;

/**
 * Injects a team page (TeamShelvesFragment, TeamHighlightsFragment); the presenter is built by hand, not cached, so each inject call
 * makes a new one.
 */
public final class TeamShelvesFragmentInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  public final TeamsFragmentSubcomponent parentSubcomponent;

  public Provider viewModelProvider;
  public Provider sourceProvider;
  public Provider fragmentProvider;

  public TeamShelvesFragmentInjector(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl moduleComponentImpl,
      TeamsFragmentSubcomponent parentSubcomponentImpl, BaseTeamFragment fragmentParam) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.parentSubcomponent = parentSubcomponentImpl;
    // The last argument is 2 when the fragment is a TeamHighlightsFragment and 1 otherwise, so a
    // TeamShelvesFragment gets 1. The fragment is fixed at construction, so the choice is made
    // once per injector.
    this.viewModelProvider = DoubleCheck.provider(new ServiceProvider(appComponentImpl.userRepositoryProvider, appComponentImpl.teamsRepositoryProvider, appComponentImpl.tvProviderInfoDaoProvider, fragmentParam instanceof TeamHighlightsFragment ? 2 : 1));
    this.sourceProvider = DoubleCheck.provider(InstanceFactory.create(fragmentParam));
    // ActivityProvider gets the main activity provider itself, not its value, along with argument
    // 1.
    this.fragmentProvider = DoubleCheck.provider(new ActivityProvider(appComponentImpl.appPreferencesProvider, moduleComponentImpl.activity, 1));
  }

  @Override
  public final void inject(Object o) {
    BaseTeamFragment instance = (BaseTeamFragment) o;
    // The map comes from TeamsFragmentSubcomponent, the parent, rather than from the main-activity
    // subcomponent.
    instance.injector = parentSubcomponent.buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appState = (AppConfig) appComponent.apiConfigProvider.get();
    // This uses noOpProvider, while the sibling injectors in this package use
    // loadingDialogHelperProvider.
    instance.setLoadingHelper((DialogProvider) moduleComponent.noOpProvider.get());
    TeamContentView teamContentView = (TeamContentView) viewModelProvider.get();
    // The cast requires the bound fragment, the one passed to the constructor, to implement
    // TeamShelfView.
    TeamShelfView teamShelfView = (TeamShelfView) sourceProvider.get();
    // The cast requires the cached ActivityProvider product to implement TeamView.
    TeamView teamView = (TeamView) fragmentProvider.get();
    Schedulers schedulers = (Schedulers) appComponent.scheduledWorkProvider.get();
    TeamPresenter presenter = new TeamPresenter(teamContentView, teamShelfView, teamView, schedulers);
    // moduleComponent.activity is read again below as a MainNavigator, so the object it returns
    // must be castable to both FragmentActivity and MainNavigator.
    presenter.mainActivity = (FragmentActivity) moduleComponent.activity.get();
    presenter.preferencesProvider = (AppPreferences) appComponent.appPreferencesProvider.get();
    // The user model repo is built by the app component on every inject, not through a cached
    // provider.
    presenter.userModelRepo = appComponent.buildSyncManager();
    presenter.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();
    presenter.tvScheduleProvider = (TvScheduleService) appComponent.tvScheduleServiceProvider.get();
    presenter.setLandingView((MainNavigator) moduleComponent.activity.get());
    // Assigned only after every presenter field is set, so the fragment receives a fully set-up
    // presenter.
    instance.presenter = presenter;
    instance.providerListener = (FirebaseTracker) appComponent.screenTrackerProvider.get();
  }
}
