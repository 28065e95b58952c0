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

import app.scores.ScoresFragment;
import app.schedule2.ScheduleFragment;
import app.watch.WatchFragment;
import app.news.NewsFragment;
import app.bets.BetsFragment;
import app.team.TeamsFragment;
import app.schedule.LoadingDialogHelperFactory;
import app.schedule.Schedulers;
import app.config2.AppConfig;
import analytics2.FirebaseTracker;
import analytics2.BrazeTracker;
import auth.picker.ActivityModuleFactory;
import ui.main.routing.ActivityDependencyFactory;
import ui.main.routing.MainDataFactory;
import ui.main.routing.MainPresenterFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector for one MainActivity. It holds the six fragment builder providers, so fragments hosted
 * by this activity get subcomponents tied to it, along with the activity-level providers those
 * fragments may read.
 */
public final class MainActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final MainActivitySubcomponentImpl self;
    public ScheduleFragmentBuilderProvider scheduleBuilderProvider;
    public ScoresFragmentBuilderProvider scoresBuilderProvider;
    public WatchFragmentBuilderProvider watchBuilderProvider;
    public NewsFragmentBuilderProvider newsBuilderProvider;
    public BetsFragmentBuilderProvider betsBuilderProvider;
    public TeamsFragmentBuilderProvider teamsBuilderProvider;
    public Provider activity;
    public Provider activityInjectorProvider;
    public ActivityModuleFactory activityMapFactory;
    public Provider apiProvider;
    public Provider activityFactory;
    public Provider sessionProvider;
    public Provider presenterProvider;
    public Provider noOpProvider;
    public Provider activityRefProvider;

    /**
     * Order matters in this constructor. Each factory receives providers read from fields here, so
     * every field must be assigned before it is passed on, or the factory receives null.
     */
    public MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
        self = this;
        appComponent = appComponentImpl;
        // The builder providers keep a reference to this instance. self and appComponent are set
        // above, so both are already filled in when a builder provider reads them.
        scheduleBuilderProvider = new ScheduleFragmentBuilderProvider(this);
        scoresBuilderProvider = new ScoresFragmentBuilderProvider(this);
        watchBuilderProvider = new WatchFragmentBuilderProvider(this);
        newsBuilderProvider = new NewsFragmentBuilderProvider(this);
        betsBuilderProvider = new BetsFragmentBuilderProvider(this);
        teamsBuilderProvider = new TeamsFragmentBuilderProvider(this);
        activity = InstanceFactory.create(mainActivity);
        activityInjectorProvider = DoubleCheck.provider(activity);
        // Must be assigned before apiProvider, because MainDataFactory reads
        // this.activityMapFactory.
        activityMapFactory = new ActivityModuleFactory(appComponentImpl.pickerServiceProvider, 1);
        apiProvider = DoubleCheck.provider(new MainDataFactory(appComponentImpl.apiServiceProvider, appComponentImpl.userServiceProvider, appComponentImpl.videoServiceProvider, appComponentImpl.authServiceProvider, appComponentImpl.contentServiceProvider, appComponentImpl.scheduleServiceProvider, appComponentImpl.scoresServiceProvider, appComponentImpl.videoAuthProvider, this.activityMapFactory, appComponentImpl.configServiceProvider));
        activityFactory = DoubleCheck.provider(activity);
        sessionProvider = DoubleCheck.provider(new ActivityDependencyFactory(activity, 0));
        // Comes after activityInjectorProvider, apiProvider, activityFactory and sessionProvider,
        // because MainPresenterFactory takes all four as arguments.
        presenterProvider = DoubleCheck.provider(new MainPresenterFactory(activityInjectorProvider, apiProvider, appComponentImpl.brazeTrackerProvider, appComponentImpl.castSessionManagerProvider, activityFactory, activity, appComponentImpl.presenterDependencies, appComponentImpl.schedulersProvider, sessionProvider, appComponentImpl.appPreferencesProvider));
        noOpProvider = DoubleCheck.provider(LoadingDialogHelperFactory.InstanceHolder.INSTANCE);
        activityRefProvider = DoubleCheck.provider(activity);
    }

    @Override
    public final void inject(Object obj) {
        // Any argument that is not a MainActivity fails here with ClassCastException, before any
        // field is written.
        MainActivity mainActivity = (MainActivity) obj;
        // A new dispatching injector is built on every inject call. Fragments injected later look
        // themselves up in this one.
        mainActivity.injector = createInjector();
        appComponent.appResourcesProvider.get();
        mainActivity.schedulers = (Schedulers) appComponent.schedulersProvider.get();
        mainActivity.presenter = (MainPresenter) presenterProvider.get();
        appComponent.videoAuthProvider.get();
        mainActivity.helper = (FirebaseTracker) appComponent.firebaseTrackerProvider.get();
        mainActivity.appConfig = (AppConfig) appComponent.appConfigProvider.get();
        mainActivity.analyticsProvider = (BrazeTracker) appComponent.brazeTrackerProvider.get();
        mainActivity.castSessionManager = (CastSessionManager) appComponent.castSessionManagerProvider.get();
    }

    /**
     * Maps each injectable class to the provider of its subcomponent builder. The app component
     * supplies 14 activity entries and this instance supplies 6 fragment entries: 14 + 6 = 20, the
     * expected size. The size is only a hint, so a mismatch costs resizing and nothing more. A
     * class not listed here cannot be injected through this injector.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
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
        builder.put(ScheduleFragment.class, scheduleBuilderProvider);
        builder.put(ScoresFragment.class, scoresBuilderProvider);
        builder.put(WatchFragment.class, watchBuilderProvider);
        builder.put(NewsFragment.class, newsBuilderProvider);
        builder.put(BetsFragment.class, betsBuilderProvider);
        builder.put(TeamsFragment.class, teamsBuilderProvider);
        // Only the class-keyed map is filled in; the string-keyed map is empty.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
