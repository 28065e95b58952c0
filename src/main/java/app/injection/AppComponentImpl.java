/*
 * Root of the app's dependency graph. The constructor builds every app-wide Provider in one pass
 * from the given modules and the Application. Activity and fragment subcomponents then read these
 * public fields directly. Most bindings are wrapped in DoubleCheck, so they are created lazily on
 * the first get() and then shared app-wide; the Application binding, the model-repo set, the API
 * client builder factory and the screen builder providers are not. Assignment order matters
 * because each factory captures the provider fields it is given at that moment. buildSyncManager
 * assembles a UserModelRepo from the shared DAOs and preferences on demand.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.app.Application;


import java.util.Objects;

import dagger.internal.SetFactory;
import flow.FlowModule;
import modules.ContinuousWatchingModelRepoModule;
import modules.DataModule;
import modules.NetworkModule;
import modules.SearchAnalyticsModule;
import modules.ServiceModule;
import modules.TvProviderInfoRepoModule;
import modules.UserModelRepoModule;
import retrofit2.Retrofit;

import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider_Factory;
import app.database.dao.ContinuousWatchingDao;
import app.database.dao.FavouritesListDao;
import app.database.dao.UserDao;
import app.database.dao.WatchlistDao;
import factories.SharedFactory;
import modules.PairedFactory;
import modules.ProvideAccountApiFactory;
import app.injection2.PositionApiServiceFactory;
import modules.ProvideAnalyticsTrackerFactory;
import modules.ProvideApiClientBuilderFactory;
import modules.ProvideApiConfigFactory;
import app.injection2.PreferencesProviderFactory;
import app.injection2.DtcDataApiFactory;
import modules.ProvideAuthenticationInterceptorFactory;
import app.injection2.ServiceApiFactory;
import modules.ProvideContentApiFactory;
import app.injection2.BrightcoveCmsFactory;
import modules.ProvideContinuousWatchingDaoFactory;
import modules.ProvideDatabaseFactory;
import modules.ProvideDeviceInfoFactory;
import app.injection2.DtcApiFactory;
import modules.ProvideFavouriteModelRepoFactory;
import modules.ProvideFavouritesListDaoFactory;
import app.injection2.WordPressApiFactory;
import modules.ProvideNotificationHelperFactory;
import app.injection2.PositionStackApiFactory;
import app.injection2.TvScheduleApiFactory;
import app.injection2.AppSettingsFactory;
import modules.ProvideScheduledJobFactory;
import modules.ProvideScreenTrackerFactory;
import modules.ProvideSearchApiFactory;
import modules.ProvideSessionFactory;
import app.injection2.LandingApiFactory;
import app.injection2.ScoresApiFactory;
import modules.ProvideTokenManagerFactory;
import modules.ProvideTvProviderInfoDaoFactory;
import modules.ProvideTvProviderInfoRepoFactory;
import app.injection2.IpStackApiFactory;
import modules.ProvideWatchlistDaoFactory;
import modules.ProvideUserDaoFactory;
import app.injection2.ApplicationCacheFactory;
import modules.ProvideUserPreferencesFactory;
import modules.ProvideUserRepositoryFactory;
import modules.ProvideUserStoreFactory;
import modules.ProvideVideoApiFactory;
import modules.SessionStateFactory;
import app.settings.AppPreferences;
import app.schedule.TvScheduleProvider;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import presentation.PresentationFactory;
import app.user.repository.UserModelRepo;
import repository.UserModelRepoFactory;
import workers.WorkerFactory;
import modules.ApplicationServicesFactory;
import modules.IrisTvClientFactory;
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations;

/**
 * All fields are public and, apart from self, non-final, yet they are set only in the constructor.
 * Subcomponents read them directly rather than through accessors.
 */
public final class AppComponentImpl {

    /**
     * Points back at this component. The account-login lambda reads it when called, not when it is
     * created.
     */
    public final AppComponentImpl self;

    /**
     * Screen builder providers. Each is constructed with this component so that the subcomponents
     * it creates can reach the app-wide fields below.
     */
    public AccountBuilderProvider activitySubcomponentBuilder;

    public SplashActivityProvider splashProvider;

    public MainActivityProvider mainProvider;

    public MvpdPickerActivityProvider mvpdPickerProvider;

    public FavoritesActivityProvider favoritesProvider;

    public ManageTVProviderActivityBuilderProvider manageTvProvider;

    public CategoryBuilderProvider categoryProvider;

    public ManageAccountActivityBuilderProvider manageAccountProvider;

    public SearchableActivityBuilderProvider searchableProvider;

    public BitmovinPlayerActivityBuilderProvider bitmovinPlayerProvider;

    public AccountSignInOrUpActivityBuilderProvider accountSignInOrUpProvider;

    public AuthenticationActivityProvider authenticationProvider;

    public AccountConfirmEmailBuilderProvider accountConfirmEmailProvider;

    public Provider accountLoginProvider;

    public ThirdCardTransitionBuilderProvider thirdCardTransitionProvider;

    /**
     * Provider of the Application passed to the constructor. Most Android-backed factories below
     * take it.
     */
    public Provider applicationBinding;

    /**
     * Built from the Application. The provider-info DAO is built over it, and FavoritePickFragment
     * receives it typed as PreferencesProvider.
     */
    public Provider tvProviderInfoStoreProvider;

    public Provider tvProviderInfoDaoProvider;

    /**
     * One database instance, shared by the four DAO providers assigned after it.
     */
    public Provider databaseProvider;

    public Provider userDaoProvider;

    public Provider favouritesListDaoProvider;

    /**
     * Despite its name, this is filled from ProvideWatchlistDaoFactory, and buildSyncManager casts
     * its value to WatchlistDao.
     */
    public Provider userDao2Provider;

    public Provider continuousWatchingDaoProvider;

    public Provider appPreferencesProvider;

    /**
     * Filled from AppSettingsFactory. The listing and team fragment subcomponents call get() on it
     * and cast the value to ScheduledForegroundService.
     */
    public Provider scheduledForegroundServiceProvider;

    public Provider tvProviderInfoRepoProvider;

    public Provider userModelStoreProvider;

    public Provider scheduledWorkProvider;

    public Provider authenticationInterceptorProvider;

    public Provider continuousWatchingModelRepoProvider;

    /**
     * Set binding that holds the continuous-watching repo provider. Unlike most of its neighbours,
     * it is not memoized.
     */
    public Provider modelRepoSetBinding;

    /**
     * Filled from TokenAuthenticatorProvider_Factory. It is passed alongside the set binding to
     * the favourite model repo factory.
     */
    public Provider modelRepoSetProvider;

    public Provider favouriteModelRepoProvider;

    /**
     * Declared with its concrete factory type. The client factories below take it through a cast
     * to Provider<Retrofit.Builder> that goes via the raw Provider type.
     */
    public ProvideApiClientBuilderFactory apiClientBuilderFactory;

    public Provider apiConfigProvider;

    public Provider authenticationApiProvider;

    public Provider sessionStateProvider;

    public UserModelRepoFactory userModelRepoFactory;

    public Provider userApiProvider;

    public Provider profileApiProvider;

    public Provider accountRepoProvider;

    public Provider analyticsTrackerProvider;

    public Provider userStoreProvider;

    public Provider entitlementApiProvider;

    public Provider userRepositoryProvider;

    public Provider tokenApiProvider;

    public Provider tokenManagerProvider;

    public Provider searchAnalyticsProvider;

    public Provider contentApiProvider;

    public Provider contentRepositoryProvider;

    public Provider scheduleApiProvider;

    public Provider tvScheduleServiceProvider;

    public Provider userPreferencesProvider;

    public Provider screenTrackerProvider;

    public Provider videoApiProvider;

    public Provider notificationHelperProvider;

    public Provider deviceInfoProvider;

    public Provider listingApiProvider;

    public Provider teamsApiProvider;

    public Provider teamsRepositoryProvider;

    public Provider accountApiProvider;

    public Provider scheduledJobProvider;

    public Provider configApiProvider;

    public Provider sessionProvider;

    public Provider searchApiProvider;

    public Provider castSessionManagerProvider;

    // Bindings of the screens that the members above do not hold: the string resources, the
    // analytics SDKs, and the recommendation service's clients.
    public Provider appResourcesProvider;

    public Provider analyticsProvider;

    public Provider nielsenProvider;

    public Provider aepAnalyticsProvider;

    public Provider adobeMediaAnalyticsTrackerProvider;

    public Provider nielsenTrackerProvider;

    public Provider adobeInitializerProvider;

    public Provider irisTvApiProvider;

    public Provider irisTvVideoUpdateProvider;

    public Provider irisTvRecommendationApiProvider;

    public Provider irisNextRecommendationsProvider;

    /**
     * The two UserModelRepoModule arguments are used separately. The first feeds the user store,
     * user repository and user preferences. The second feeds the app preferences, settings, cache,
     * API config, account repo, token manager and session. The NetworkModule argument builds the
     * authentication interceptor, the API client builder and the API clients.
     */
    public AppComponentImpl(TvProviderInfoRepoModule tvProviderInfoRepoModule, ServiceModule favouriteModelRepoModule, NetworkModule authenticationModelRepoModule, UserModelRepoModule userModelRepoModule, UserModelRepoModule userModelRepoModule2, ContinuousWatchingModelRepoModule continuousWatchingModelRepoModule, FlowModule scheduledForegroundServiceModule, DataModule databaseModule, SearchAnalyticsModule searchAnalyticsModule, Application application) {
        // Set before anything else, so the account-login lambda always finds a target when it
        // reads this field.
        this.self = this;
        this.activitySubcomponentBuilder = new AccountBuilderProvider(this);
        this.splashProvider = new SplashActivityProvider(this);
        this.mainProvider = new MainActivityProvider(this);
        this.mvpdPickerProvider = new MvpdPickerActivityProvider(this);
        this.favoritesProvider = new FavoritesActivityProvider(this);
        this.manageTvProvider = new ManageTVProviderActivityBuilderProvider(this);
        this.categoryProvider = new CategoryBuilderProvider(this);
        this.manageAccountProvider = new ManageAccountActivityBuilderProvider(this);
        this.searchableProvider = new SearchableActivityBuilderProvider(this);
        this.bitmovinPlayerProvider = new BitmovinPlayerActivityBuilderProvider(this);
        this.accountSignInOrUpProvider = new AccountSignInOrUpActivityBuilderProvider(this);
        this.authenticationProvider = new AuthenticationActivityProvider(this);
        this.accountConfirmEmailProvider = new AccountConfirmEmailBuilderProvider(this);
        // Reads this.self at each get(), so every call creates a new
        // AccountLoginActivitySubcomponentBuilder bound to this component.
        this.accountLoginProvider = () -> new AccountLoginActivitySubcomponentBuilder(this.self);
        this.thirdCardTransitionProvider = new ThirdCardTransitionBuilderProvider(this);
        // Must come before every factory that takes applicationBinding; a factory built earlier
        // would have captured null.
        this.applicationBinding = InstanceFactory.create(application);
        this.tvProviderInfoStoreProvider = DoubleCheck.provider(new SharedFactory(tvProviderInfoRepoModule, this.applicationBinding));
        this.tvProviderInfoDaoProvider = DoubleCheck.provider(new ProvideTvProviderInfoDaoFactory(tvProviderInfoRepoModule, this.tvProviderInfoStoreProvider));
        // The four DAO providers that follow share this one memoized database.
        this.databaseProvider = DoubleCheck.provider(new ProvideDatabaseFactory(databaseModule, this.applicationBinding));
        this.userDaoProvider = DoubleCheck.provider(new ProvideUserDaoFactory(databaseModule, this.databaseProvider));
        this.favouritesListDaoProvider = DoubleCheck.provider(new ProvideFavouritesListDaoFactory(databaseModule, this.databaseProvider));
        this.userDao2Provider = DoubleCheck.provider(new ProvideWatchlistDaoFactory(databaseModule, this.databaseProvider));
        this.continuousWatchingDaoProvider = DoubleCheck.provider(new ProvideContinuousWatchingDaoFactory(databaseModule, this.databaseProvider));
        this.appPreferencesProvider = DoubleCheck.provider(new PreferencesProviderFactory(userModelRepoModule2, this.applicationBinding));
        this.scheduledForegroundServiceProvider = DoubleCheck.provider(new AppSettingsFactory(userModelRepoModule2, this.applicationBinding));
        this.tvProviderInfoRepoProvider = DoubleCheck.provider(new ProvideTvProviderInfoRepoFactory(tvProviderInfoRepoModule));
        this.userModelStoreProvider = DoubleCheck.provider(new ApplicationCacheFactory(userModelRepoModule2, this.applicationBinding));
        this.scheduledWorkProvider = DoubleCheck.provider(new WorkerFactory(scheduledForegroundServiceModule, 2));
        this.authenticationInterceptorProvider = DoubleCheck.provider(new ProvideAuthenticationInterceptorFactory(authenticationModelRepoModule));
        // Assigned here because the SetFactory block below adds it. Moving this line after that
        // block would make requireNonNull throw.
        this.continuousWatchingModelRepoProvider = DoubleCheck.provider(new PairedFactory(continuousWatchingModelRepoModule, this.applicationBinding));
        // Set of model repos, filled with the continuous-watching repo binding
        int emptySize = 0;
        // SetFactory.builder(1, 0) reserves room for one individual provider and zero collection
        // providers, which matches the single addProvider call.
        SetFactory.Builder builder = SetFactory.builder(1, emptySize);
        Provider continuousWatchingModelRepo = this.continuousWatchingModelRepoProvider;
        // Fails with NullPointerException if the repo provider is still unset, so the set never
        // holds a null provider.
        Objects.requireNonNull(continuousWatchingModelRepo);
        builder.addProvider(continuousWatchingModelRepo);
        // Not memoized: the SetFactory builds a new set on each get(). Each time it asks the repo
        // provider, which itself is memoized, so the set's element is the same repo every time.
        this.modelRepoSetBinding = builder.build();
        this.modelRepoSetProvider = DoubleCheck.provider(TokenAuthenticatorProvider_Factory.create());
        // Needs both the set binding and modelRepoSetProvider from the lines above. It then feeds
        // the API client builder factory.
        this.favouriteModelRepoProvider = DoubleCheck.provider(new ProvideFavouriteModelRepoFactory(favouriteModelRepoModule, this.applicationBinding, this.modelRepoSetBinding, this.modelRepoSetProvider));
        // Not memoized: each get() from a client factory goes straight to
        // ProvideApiClientBuilderFactory. It depends on the interceptor and the favourite model
        // repo, which must be assigned first.
        this.apiClientBuilderFactory = new ProvideApiClientBuilderFactory(authenticationModelRepoModule, this.authenticationInterceptorProvider, this.favouriteModelRepoProvider);
        // API config built from the Application. Most Retrofit clients below take it along with
        // the client builder; the content, teams, account and Iris clients do not.
        this.apiConfigProvider = DoubleCheck.provider(new ProvideApiConfigFactory(userModelRepoModule2, this.applicationBinding));
        this.authenticationApiProvider = DoubleCheck.provider(new DtcDataApiFactory(authenticationModelRepoModule, this.apiClientBuilderFactory, this.apiConfigProvider));
        this.sessionStateProvider = DoubleCheck.provider(new SessionStateFactory(authenticationModelRepoModule, 0));
        this.userModelRepoFactory = new UserModelRepoFactory(this.userDaoProvider, this.favouritesListDaoProvider, this.userDao2Provider, this.continuousWatchingDaoProvider, this.appPreferencesProvider);
        // The cast goes through the raw Provider type so the compiler accepts the factory as
        // Provider<Retrofit.Builder> without checking its declared type argument; the cast is
        // unchecked.
        this.userApiProvider = DoubleCheck.provider(new IpStackApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.profileApiProvider = DoubleCheck.provider(new PositionStackApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // The account repo depends on the user and profile API providers, so those two lines must
        // come first.
        this.accountRepoProvider = DoubleCheck.provider(new PositionApiServiceFactory(userModelRepoModule2, this.applicationBinding, this.userApiProvider, this.profileApiProvider, this.appPreferencesProvider));
        this.analyticsTrackerProvider = DoubleCheck.provider(new ProvideAnalyticsTrackerFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.userStoreProvider = DoubleCheck.provider(new ProvideUserStoreFactory(userModelRepoModule, this.applicationBinding, this.apiConfigProvider));
        this.entitlementApiProvider = DoubleCheck.provider(new DtcApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // Combines the user store, app preferences, account repo and entitlement API. The account
        // interactor and the team interactor both read it.
        this.userRepositoryProvider = DoubleCheck.provider(new ProvideUserRepositoryFactory(userModelRepoModule, this.userStoreProvider, this.appPreferencesProvider, this.accountRepoProvider, this.entitlementApiProvider));
        this.tokenApiProvider = DoubleCheck.provider(new ScoresApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // The token manager is built over the client from ScoresApiFactory, assigned on the line
        // above.
        this.tokenManagerProvider = DoubleCheck.provider(new ProvideTokenManagerFactory(userModelRepoModule2, this.tokenApiProvider));
        this.searchAnalyticsProvider = DoubleCheck.provider(new PresentationFactory(searchAnalyticsModule, 2));
        this.contentApiProvider = DoubleCheck.provider(new ProvideContentApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory));
        // Built over the content API client, so it must follow contentApiProvider.
        this.contentRepositoryProvider = DoubleCheck.provider(new BrightcoveCmsFactory(authenticationModelRepoModule, this.contentApiProvider));
        this.scheduleApiProvider = DoubleCheck.provider(new TvScheduleApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // The channels' schedule over the schedule client, kept once fetched; the player, the live
        // queues and the ThirdCard transition read it as TvScheduleService.
        this.tvScheduleServiceProvider = DoubleCheck.provider(() -> new TvScheduleProvider((TvScheduleApi) this.scheduleApiProvider.get()));
        this.userPreferencesProvider = DoubleCheck.provider(new ProvideUserPreferencesFactory(userModelRepoModule));
        this.screenTrackerProvider = DoubleCheck.provider(new ProvideScreenTrackerFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.videoApiProvider = DoubleCheck.provider(new ProvideVideoApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.notificationHelperProvider = DoubleCheck.provider(new ProvideNotificationHelperFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.deviceInfoProvider = DoubleCheck.provider(new ProvideDeviceInfoFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.listingApiProvider = DoubleCheck.provider(new WordPressApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.teamsApiProvider = DoubleCheck.provider(new LandingApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory));
        // The teams repository joins the teams and content API clients. TeamInteractorFactory
        // reads it.
        this.teamsRepositoryProvider = DoubleCheck.provider(new SharedFactory(this.teamsApiProvider, this.contentApiProvider, 0));
        this.accountApiProvider = DoubleCheck.provider(new ProvideAccountApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory));
        this.scheduledJobProvider = DoubleCheck.provider(new ProvideScheduledJobFactory(scheduledForegroundServiceModule));
        this.configApiProvider = DoubleCheck.provider(new ServiceApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.sessionProvider = DoubleCheck.provider(new ProvideSessionFactory(userModelRepoModule2));
        this.searchApiProvider = DoubleCheck.provider(new ProvideSearchApiFactory(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // One cast session manager for the app; NESNAplication and MainActivity share it.
        this.castSessionManagerProvider = DoubleCheck.provider(new CastSessionManagerFactory(this.applicationBinding));
        // The seven ApplicationServicesFactory bindings take the same Application and user store.
        // The trailing constant is the only argument that differs between them. Fragments read
        // this first one as their StringProvider.
        this.appResourcesProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.STRINGS));
        this.analyticsProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.ANALYTICS));
        this.nielsenProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.NIELSEN));
        this.aepAnalyticsProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.AEP_ANALYTICS));
        this.adobeMediaAnalyticsTrackerProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.ADOBE_MEDIA));
        this.nielsenTrackerProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.NIELSEN_TRACKER));
        this.adobeInitializerProvider = DoubleCheck.provider(new ApplicationServicesFactory(this.applicationBinding, this.userStoreProvider, ApplicationServicesFactory.ADOBE_INITIALIZER));
        // The four Iris clients share one generic factory, and only the interface class passed
        // differs. None of them takes the API config.
        this.irisTvApiProvider = DoubleCheck.provider(new IrisTvClientFactory<>(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, IrisTvApi.class));
        this.irisTvVideoUpdateProvider = DoubleCheck.provider(new IrisTvClientFactory<>(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, IrisTvVideoUpdate.class));
        this.irisTvRecommendationApiProvider = DoubleCheck.provider(new IrisTvClientFactory<>(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, IrisTvWatchRecommendationApi.class));
        this.irisNextRecommendationsProvider = DoubleCheck.provider(new IrisTvClientFactory<>(authenticationModelRepoModule, (Provider<Retrofit.Builder>) (Provider) this.apiClientBuilderFactory, IrisNextRecommendations.class));
    }

    /**
     * Not memoized: each call creates a new UserModelRepo, though the DAOs and preferences it
     * wraps are the shared memoized instances. TeamFragmentSubcomponent calls this once per
     * inject.
     */
    public final UserModelRepo buildSyncManager() {
        return new UserModelRepo((UserDao) this.userDaoProvider.get(), (FavouritesListDao) this.favouritesListDaoProvider.get(), (WatchlistDao) this.userDao2Provider.get(), (ContinuousWatchingDao) this.continuousWatchingDaoProvider.get(), (AppPreferences) this.appPreferencesProvider.get());
    }
}
