/*
 * Builds and holds the dependency graph for one MainActivity and injects it. The constructor first
 * creates builder providers for each fragment the main screen hosts. It then creates memoized
 * providers for the activity, the data layer and the presenter, which inject reads together with
 * values from the app component. createInjector returns a new dispatching injector whose map joins
 * the app's activity builders with these fragment builders, so fragments shown in the main
 * activity are built against this component and share its presenter and activity references.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.category.CategoryActivity;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.MainPresenter;
import com.brideria.nesnplayer.ui.main.account.AccountActivity;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity;
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import com.brideria.nesnplayer.ui.main.media.CastSessionManager;
import com.brideria.nesnplayer.ui.search.SearchableActivity;
import com.brideria.nesnplayer.ui.splash.SplashActivity;

import com.brideria.nesnplayer.ui.main.scores.ScoreFragment;
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment;
import com.brideria.nesnplayer.ui.main.watch.WatchFragment;
import com.brideria.nesnplayer.ui.main.news.NewsFragment;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment;
import app.bets.BetsFragment;
import app.team.TeamsFragment;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import app.schedule.Schedulers;
import app.config2.AppConfig;
import analytics2.FirebaseTracker;
import analytics2.BrazeTracker;
import ui.main.routing.ActivityDependencyFactory;
import ui.main.routing.MainDataFactory;
import ui.main.routing.MainPresenterFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MainActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    /**
     * Points at this instance; the score-page builder lambdas read it as the parent component.
     */
    public final MainActivitySubcomponentImpl self;
    /**
     * Fragment builder providers for the main tabs; each receives this component so the fragment
     * subcomponents it creates can read its providers.
     */
    public ScheduleFragmentBuilderProvider scheduleBuilderProvider;
    public ScoresFragmentBuilderProvider scoresBuilderProvider;
    public WatchFragmentBuilderProvider watchBuilderProvider;
    public NewsFragmentBuilderProvider newsBuilderProvider;
    public BetsFragmentBuilderProvider betsBuilderProvider;
    public TeamsFragmentBuilderProvider teamsBuilderProvider;
    /**
     * Instance provider for the seeded activity; the memoized activityInjectorProvider,
     * activityFactory and activityRefProvider all return this same object.
     */
    public Provider activity;
    public Provider activityInjectorProvider;
    public Provider apiProvider;
    public Provider activityFactory;
    public Provider sessionProvider;
    /**
     * Memoized, so there is one presenter per component instance.
     */
    public Provider presenterProvider;
    public Provider noOpProvider;
    public Provider activityRefProvider;
    // The pages opened inside the scores tab (a team's page and its tabs, a game's details), and
    // the fragment injector that every page of this screen receives for its own child fragments.
    public Provider scoreTeamBuilderProvider;
    public Provider scoreDetailsBuilderProvider;
    public Provider teamScoreBuilderProvider;
    public Provider teamStandingsBuilderProvider;
    public Provider fragmentInjectorProvider;

    public MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
        self = this;
        appComponent = appComponentImpl;
        scheduleBuilderProvider = new ScheduleFragmentBuilderProvider(this);
        scoresBuilderProvider = new ScoresFragmentBuilderProvider(this);
        watchBuilderProvider = new WatchFragmentBuilderProvider(this);
        newsBuilderProvider = new NewsFragmentBuilderProvider(this);
        betsBuilderProvider = new BetsFragmentBuilderProvider(this);
        teamsBuilderProvider = new TeamsFragmentBuilderProvider(this);
        // Must be assigned before any provider that wraps it; every activity-backed provider below
        // depends on this field.
        activity = InstanceFactory.create(mainActivity);
        activityInjectorProvider = DoubleCheck.provider(activity);
        // The main screen's interactor over the recommendation, schedule, video and config clients.
        apiProvider = DoubleCheck.provider(new MainDataFactory(appComponentImpl.irisTvApiProvider, appComponentImpl.scheduleApiProvider, appComponentImpl.searchApiProvider, appComponentImpl.configApiProvider));
        activityFactory = DoubleCheck.provider(activity);
        sessionProvider = DoubleCheck.provider(new ActivityDependencyFactory(activity, 0));
        // Relies on activityInjectorProvider, apiProvider, activityFactory and sessionProvider
        // being built above; the remaining arguments come straight from the app component.
        presenterProvider = DoubleCheck.provider(new MainPresenterFactory(activityInjectorProvider, apiProvider, appComponentImpl.notificationHelperProvider, appComponentImpl.castSessionManagerProvider, activityFactory, activity, appComponentImpl.userStoreProvider, appComponentImpl.sessionStateProvider, sessionProvider, appComponentImpl.appPreferencesProvider));
        noOpProvider = DoubleCheck.provider(DialogProvider_Factory.create());
        activityRefProvider = DoubleCheck.provider(activity);
        // Each get creates a new builder; the lambda reads appComponent and self when invoked, and
        // both are final, so every builder gets the same two values.
        scoreTeamBuilderProvider = () -> new ScoreTeamFragmentSubcomponentImpl.Builder(appComponent, self);
        scoreDetailsBuilderProvider = () -> new ScoreDetailsFragmentSubcomponentImpl.Builder(appComponent, self);
        teamScoreBuilderProvider = () -> new TeamScoreFragmentSubcomponentImpl.Builder(appComponent, self);
        teamStandingsBuilderProvider = () -> new TeamStandingsFragmentSubcomponentImpl.Builder(appComponent, self);
        // Bound method reference, so every get builds a fresh map and injector rather than
        // returning a shared one.
        fragmentInjectorProvider = this::createInjector;
    }

    @Override
    public final void inject(Object obj) {
        MainActivity mainActivity = (MainActivity) obj;
        // A new injector is built per inject call; injecting the same activity again replaces it.
        mainActivity.injector = createInjector();
        appComponent.appResourcesProvider.get();
        mainActivity.schedulers = (Schedulers) appComponent.scheduledWorkProvider.get();
        // The same presenter comes back on every inject because presenterProvider is memoized.
        mainActivity.presenter = (MainPresenter) presenterProvider.get();
        appComponent.userStoreProvider.get();
        mainActivity.analyticsProvider = (FirebaseTracker) appComponent.screenTrackerProvider.get();
        mainActivity.appConfig = (AppConfig) appComponent.apiConfigProvider.get();
        mainActivity.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();
        mainActivity.castSessionManager = (CastSessionManager) appComponent.castSessionManagerProvider.get();
    }

    public final DispatchingAndroidInjector<Object> createInjector() {
        // The expected size is only a starting capacity; the map below ends with 24 entries: 14
        // activity builders and 10 fragment builders.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
        builder.put(SplashActivity.class, appComponent.splashProvider);
        builder.put(MainActivity.class, appComponent.mainProvider);
        builder.put(MvpdPickerActivity.class, appComponent.mvpdPickerProvider);
        builder.put(AuthenticationActivity.class, appComponent.authenticationProvider);
        builder.put(FavoritesActivity.class, appComponent.favoritesProvider);
        builder.put(ManageAccountActivity.class, appComponent.manageAccountProvider);
        builder.put(ManageTVProviderActivity.class, appComponent.manageTvProvider);
        builder.put(BitmovinPlayerActivity.class, appComponent.bitmovinPlayerProvider);
        builder.put(AccountSignInOrUpActivity.class, appComponent.accountSignInOrUpProvider);
        builder.put(AccountConfirmEmailActivity.class, appComponent.accountConfirmEmailProvider);
        builder.put(CategoryActivity.class, appComponent.categoryProvider);
        builder.put(AccountActivity.class, appComponent.activitySubcomponentBuilder);
        builder.put(SearchableActivity.class, appComponent.searchableProvider);
        builder.put(ThirdCardTransitionActivity.class, appComponent.thirdCardTransitionProvider);
        // Fragment keys start here; each points at a provider owned by this component, so these
        // fragments are built with this activity's graph.
        builder.put(ScheduleFragment.class, scheduleBuilderProvider);
        builder.put(ScoreFragment.class, scoresBuilderProvider);
        builder.put(WatchFragment.class, watchBuilderProvider);
        builder.put(NewsFragment.class, newsBuilderProvider);
        builder.put(BetsFragment.class, betsBuilderProvider);
        builder.put(TeamsFragment.class, teamsBuilderProvider);
        builder.put(ScoreTeamFragment.class, scoreTeamBuilderProvider);
        builder.put(ScoreDetailsFragment.class, scoreDetailsBuilderProvider);
        builder.put(TeamScoreFragment.class, teamScoreBuilderProvider);
        builder.put(TeamStandingsFragment.class, teamStandingsBuilderProvider);
        // buildOrThrow rejects duplicate class keys with IllegalArgumentException; with no string
        // keys, an object whose class is absent here cannot be injected through this injector.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
