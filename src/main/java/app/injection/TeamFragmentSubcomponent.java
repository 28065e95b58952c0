/*
 * Injects a TeamFragment. The constructor memoizes an interactor, the fragment itself as the view,
 * and a navigator. inject builds a new TeamPresenter from those three, fills the presenter's
 * remaining fields from the main activity subcomponent and the app component, and then hands it to
 * the fragment. Unlike the interactor, view and navigator, the presenter is not memoized, so each
 * inject call creates a new one.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import androidx.fragment.app.t_2;

import com.brideria.nesnplayer.ui.main.MainController;
import com.brideria.nesnplayer.ui.main.MainNavigator;
import com.brideria.nesnplayer.providers.DialogProvider;
import core.TokenManager;
import core.TvProviderInfoRepo;
import dagger.android.AndroidInjector;
import app.settings.AppPreferences;
import presenter.BasePresenter;
import service.ScheduledForegroundService;
import teams.TeamFragment;
import teams.TeamInteractor;
import teams.TeamInteractorFactory;
import teams.TeamNavigator;
import app.team.TeamPresenter;
import app.team.TeamView;
import tracking.AnalyticsTracker;
import tracking.ScreenTracker;
import utilities.UtilityFactory;

public final class TeamFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponent;

    public final TeamsFragmentSubcomponent parentComponent;

    public Provider teamInteractorProvider;

    public Provider teamViewProvider;

    public Provider teamNavigatorProvider;

    public TeamFragmentSubcomponent(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, TeamsFragmentSubcomponent parentComponent, TeamFragment fragment) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
        this.parentComponent = parentComponent;
        // Reads the app-wide user repository, teams repository and user preferences.
        this.teamInteractorProvider = DoubleCheck.provider(new TeamInteractorFactory(appComponent.userRepositoryProvider, appComponent.teamsRepositoryProvider, appComponent.userPreferencesProvider));
        // Wraps the fragment passed in, which inject later casts to TeamView.
        this.teamViewProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Navigator built over the app preferences and the main activity binding; inject casts it
        // to TeamNavigator.
        this.teamNavigatorProvider = DoubleCheck.provider(new UtilityFactory(appComponent.appPreferencesProvider, mainActivitySubcomponent.activityBinding, 1));
    }

    @Override
    public final void inject(Object instance) {
        TeamFragment fragment = (TeamFragment) instance;
        fragment.injector = this.parentComponent.androidInjector();
        ScheduledForegroundService service = (ScheduledForegroundService) this.appComponent.scheduledForegroundServiceProvider.get();
        fragment.loadingHelper = (DialogProvider) this.mainActivitySubcomponent.loadingDialogHelperProvider.get();
        // These three memoized values are the same on every inject; only the presenter created
        // below is new.
        TeamInteractor interactor = (TeamInteractor) this.teamInteractorProvider.get();
        TeamView view = (TeamView) this.teamViewProvider.get();
        TeamNavigator teamNavigator = (TeamNavigator) this.teamNavigatorProvider.get();
        TvProviderInfoRepo tvProviderInfoRepo = (TvProviderInfoRepo) this.appComponent.tvProviderInfoRepoProvider.get();
        // Typed as BasePresenter, so the assignments that follow set fields reachable through that
        // type.
        BasePresenter presenter = new TeamPresenter(interactor, view, teamNavigator, tvProviderInfoRepo);
        presenter.activity = (t_2) this.mainActivitySubcomponent.fragmentActivityProvider.get();
        presenter.preferences = (AppPreferences) this.appComponent.appPreferencesProvider.get();
        // buildSyncManager makes a fresh UserModelRepo, so each presenter gets its own repo over
        // the shared DAOs.
        presenter.userModelRepo = this.appComponent.buildSyncManager();
        presenter.screenTracker = (ScreenTracker) this.appComponent.screenTrackerProvider.get();
        presenter.tokenManager = (TokenManager) this.appComponent.tokenManagerProvider.get();
        // The navigator and controller come from the main activity subcomponent's providers,
        // separate from teamNavigatorProvider, which fed the constructor.
        presenter.navigator = (MainNavigator) this.mainActivitySubcomponent.mainNavigatorProvider.get();
        presenter.controller = (MainController) this.mainActivitySubcomponent.mainControllerProvider.get();
        // The fragment receives the presenter only after all of its fields are set.
        fragment.presenter = presenter;
        fragment.analyticsTracker = (AnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
    }
}
