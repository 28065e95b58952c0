package app.injection;

import android.app.Application;

import com.bumptech.glide.manager.f_2;
import com.google.android.gms.internal.ads.jg_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.u7_2;

import java.util.List;
import java.util.Objects;

import binding.Binding;
import binding.BindingEntry;
import binding.InstanceBinding;
import binding.Memoizer;
import binding.SetBinding;
import core.ModelRepoSetFactory;
import app.database.dao.ContinuousWatchingDao;
import app.database.dao.FavouritesListDao;
import app.database.dao.UserDao;
import app.database.dao.UserDao2;
import factories.SharedFactory;
import modules.AuthenticationModelRepoModule;
import modules.DatabaseModule;
import modules.FavouriteModelRepoModule;
import modules.PairedFactory;
import modules.ProvideAccountApiFactory;
import modules.ProvideAccountRepoFactory;
import modules.ProvideAnalyticsTrackerFactory;
import modules.ProvideApiClientBuilderFactory;
import modules.ProvideApiConfigFactory;
import modules.ProvideAppPreferencesFactory;
import modules.ProvideAuthenticationApiFactory;
import modules.ProvideAuthenticationInterceptorFactory;
import modules.ProvideConfigApiFactory;
import modules.ProvideContentApiFactory;
import modules.ProvideContentRepositoryFactory;
import modules.ProvideContinuousWatchingDaoFactory;
import modules.ProvideDatabaseFactory;
import modules.ProvideDeviceInfoFactory;
import modules.ProvideEntitlementApiFactory;
import modules.ProvideFavouriteModelRepoFactory;
import modules.ProvideFavouritesListDaoFactory;
import modules.ProvideListingApiFactory;
import modules.ProvideNotificationHelperFactory;
import modules.ProvideProfileApiFactory;
import modules.ProvideScheduleApiFactory;
import modules.ProvideScheduledForegroundServiceFactory;
import modules.ProvideScheduledJobFactory;
import modules.ProvideScreenTrackerFactory;
import modules.ProvideSearchApiFactory;
import modules.ProvideSessionFactory;
import modules.ProvideTeamsApiFactory;
import modules.ProvideTokenApiFactory;
import modules.ProvideTokenManagerFactory;
import modules.ProvideTvProviderInfoDaoFactory;
import modules.ProvideTvProviderInfoRepoFactory;
import modules.ProvideUserApiFactory;
import modules.ProvideUserDao2Factory;
import modules.ProvideUserDaoFactory;
import modules.ProvideUserModelStoreFactory;
import modules.ProvideUserPreferencesFactory;
import modules.ProvideUserRepositoryFactory;
import modules.ProvideUserStoreFactory;
import modules.ProvideVideoApiFactory;
import modules.SessionStateFactory;
import network.ApiClient;
import app.settings.AppPreferences;
import presentation.PresentationFactory;
import providers.ValueProvider;
import app.user.repository.UserModelRepo;
import repository.UserModelRepoFactory;
import scheduling.ScheduledForegroundServiceModule;
import workers.WorkerFactory;

/**
 * Application-wide dependency graph; each binding is created once here and shared by every
 * subcomponent that receives this instance.
 */
public final class AppComponentImpl {

    public final AppComponentImpl self;

    public AccountActivitySubcomponentBuilderProvider activitySubcomponentBuilder;

    public SplashActivityProvider splashProvider;

    public MainActivityProvider mainProvider;

    public MvpdPickerActivityProvider mvpdPickerProvider;

    public FavoritesActivityBuilderProvider favoritesProvider;

    public ManageTVProviderActivityProvider manageTvProvider;

    public CategoryBuilderProvider categoryProvider;

    public ManageAccountBuilderProvider manageAccountProvider;

    public SearchableActivityBuilderProvider searchableProvider;

    public SearchableBuilderProvider searchableBuilderProvider;

    public FragmentBuilderProvider fragmentProvider;

    public AuthenticationActivityProvider authenticationProvider;

    public AccountConfirmEmailActivityProvider accountConfirmEmailProvider;

    public SettingsActivityProvider settingsProvider;

    public InstanceBinding applicationBinding;

    public Binding tvProviderInfoStoreProvider;

    public Binding tvProviderInfoDaoProvider;

    public Binding databaseProvider;

    public Binding userDaoProvider;

    public Binding favouritesListDaoProvider;

    public Binding userDao2Provider;

    public Binding continuousWatchingDaoProvider;

    public Binding appPreferencesProvider;

    public Binding scheduledForegroundServiceProvider;

    public Binding tvProviderInfoRepoProvider;

    public Binding userModelStoreProvider;

    public Binding scheduledWorkProvider;

    public Binding authenticationInterceptorProvider;

    public Binding continuousWatchingModelRepoProvider;

    public SetBinding modelRepoSetBinding;

    public Binding modelRepoSetProvider;

    public Binding favouriteModelRepoProvider;

    public ProvideApiClientBuilderFactory apiClientBuilderFactory;

    public Binding apiConfigProvider;

    public Binding authenticationApiProvider;

    public Binding sessionStateProvider;

    public UserModelRepoFactory userModelRepoFactory;

    public Binding userApiProvider;

    public Binding profileApiProvider;

    public Binding accountRepoProvider;

    public Binding analyticsTrackerProvider;

    public Binding userStoreProvider;

    public Binding entitlementApiProvider;

    public Binding userRepositoryProvider;

    public Binding tokenApiProvider;

    public Binding tokenManagerProvider;

    public Binding searchAnalyticsProvider;

    public Binding contentApiProvider;

    public Binding contentRepositoryProvider;

    public Binding scheduleApiProvider;

    public Binding userPreferencesProvider;

    public Binding screenTrackerProvider;

    public Binding videoApiProvider;

    public Binding notificationHelperProvider;

    public Binding deviceInfoProvider;

    public Binding listingApiProvider;

    public Binding teamsApiProvider;

    public Binding teamsRepositoryProvider;

    public Binding accountApiProvider;

    public Binding scheduledJobProvider;

    public Binding configApiProvider;

    public Binding sessionProvider;

    public Binding searchApiProvider;

    public AppComponentImpl(jg_2 tvProviderInfoRepoModule, FavouriteModelRepoModule favouriteModelRepoModule, AuthenticationModelRepoModule authenticationModelRepoModule, l7_2 userModelRepoModule, l7_2 userModelRepoModule2, f_2 continuousWatchingModelRepoModule, ScheduledForegroundServiceModule scheduledForegroundServiceModule, DatabaseModule databaseModule, u7_2 searchAnalyticsModule, Application application) {
        // Subcomponents and builder providers reach back to the graph through this reference.
        this.self = this;
        // Activity builder providers are created first and only hold this instance, so they may
        // refer to bindings assigned further down.
        this.activitySubcomponentBuilder = new AccountActivitySubcomponentBuilderProvider(this);
        this.splashProvider = new SplashActivityProvider(this);
        this.mainProvider = new MainActivityProvider(this);
        this.mvpdPickerProvider = new MvpdPickerActivityProvider(this);
        this.favoritesProvider = new FavoritesActivityBuilderProvider(this);
        this.manageTvProvider = new ManageTVProviderActivityProvider(this);
        this.categoryProvider = new CategoryBuilderProvider(this);
        this.manageAccountProvider = new ManageAccountBuilderProvider(this);
        this.searchableProvider = new SearchableActivityBuilderProvider(this);
        this.searchableBuilderProvider = new SearchableBuilderProvider(this);
        this.fragmentProvider = new FragmentBuilderProvider(this);
        this.authenticationProvider = new AuthenticationActivityProvider(this);
        this.accountConfirmEmailProvider = new AccountConfirmEmailActivityProvider(this);
        this.settingsProvider = new SettingsActivityProvider(this);
        // Wraps the Application so factories below can depend on it like any other binding.
        this.applicationBinding = InstanceBinding.of(application);
        // Memoizer.singleton makes each factory run at most once, so every consumer gets the same
        // instance.
        this.tvProviderInfoStoreProvider = Memoizer.singleton(new SharedFactory(tvProviderInfoRepoModule, this.applicationBinding));
        this.tvProviderInfoDaoProvider = Memoizer.singleton(new ProvideTvProviderInfoDaoFactory(tvProviderInfoRepoModule, this.tvProviderInfoStoreProvider));
        // The DAO bindings below all take this database binding, so it must be assigned before
        // them.
        this.databaseProvider = Memoizer.singleton(new ProvideDatabaseFactory(databaseModule, this.applicationBinding));
        this.userDaoProvider = Memoizer.singleton(new ProvideUserDaoFactory(databaseModule, this.databaseProvider));
        this.favouritesListDaoProvider = Memoizer.singleton(new ProvideFavouritesListDaoFactory(databaseModule, this.databaseProvider));
        this.userDao2Provider = Memoizer.singleton(new ProvideUserDao2Factory(databaseModule, this.databaseProvider));
        this.continuousWatchingDaoProvider = Memoizer.singleton(new ProvideContinuousWatchingDaoFactory(databaseModule, this.databaseProvider));
        this.appPreferencesProvider = Memoizer.singleton(new ProvideAppPreferencesFactory(userModelRepoModule2, this.applicationBinding));
        this.scheduledForegroundServiceProvider = Memoizer.singleton(new ProvideScheduledForegroundServiceFactory(userModelRepoModule2, this.applicationBinding));
        this.tvProviderInfoRepoProvider = Memoizer.singleton(new ProvideTvProviderInfoRepoFactory(tvProviderInfoRepoModule));
        this.userModelStoreProvider = Memoizer.singleton(new ProvideUserModelStoreFactory(userModelRepoModule2, this.applicationBinding));
        this.scheduledWorkProvider = Memoizer.singleton(new WorkerFactory(scheduledForegroundServiceModule, 2));
        this.authenticationInterceptorProvider = Memoizer.singleton(new ProvideAuthenticationInterceptorFactory(authenticationModelRepoModule));
        // Must be assigned before the set below, which captures this binding.
        this.continuousWatchingModelRepoProvider = Memoizer.singleton(new PairedFactory(continuousWatchingModelRepoModule, this.applicationBinding));
        // Set of model repos, filled with the continuous-watching repo binding
        int emptySize = SetBinding.EMPTY_SIZE;
        SetBinding.Builder builder = new SetBinding.Builder<>();
        Binding continuousWatchingModelRepo = this.continuousWatchingModelRepoProvider;
        // Fails here, during graph construction, if the continuous-watching repo binding was never
        // set.
        Objects.requireNonNull(continuousWatchingModelRepo);
        BindingEntry entry = new BindingEntry(continuousWatchingModelRepo);
        List providers = builder.providers;
        providers.add(entry);
        // The set holds exactly one entry, the continuous-watching repo binding, and no collection
        // providers.
        this.modelRepoSetBinding = new SetBinding<>(providers, builder.collectionProviders);
        this.modelRepoSetProvider = Memoizer.singleton(ModelRepoSetFactory.InstanceHolder.INSTANCE);
        // Needs both the application binding and the model-repo set, so it comes after them.
        this.favouriteModelRepoProvider = Memoizer.singleton(new ProvideFavouriteModelRepoFactory(favouriteModelRepoModule, this.applicationBinding, this.modelRepoSetBinding, this.modelRepoSetProvider));
        // Not memoized: each request may build a new client builder, configured with the
        // authentication interceptor and favourite repo.
        this.apiClientBuilderFactory = new ProvideApiClientBuilderFactory(authenticationModelRepoModule, this.authenticationInterceptorProvider, this.favouriteModelRepoProvider);
        this.apiConfigProvider = Memoizer.singleton(new ProvideApiConfigFactory(userModelRepoModule2));
        // Every API binding that uses the client builder also needs the API config, so
        // apiConfigProvider is assigned first.
        this.authenticationApiProvider = Memoizer.singleton(new ProvideAuthenticationApiFactory(authenticationModelRepoModule, this.apiClientBuilderFactory, this.apiConfigProvider));
        this.sessionStateProvider = Memoizer.singleton(new SessionStateFactory(authenticationModelRepoModule, 0));
        // Not memoized; the DAO and preference bindings it takes must already be assigned.
        this.userModelRepoFactory = new UserModelRepoFactory(this.userDaoProvider, this.favouritesListDaoProvider, this.userDao2Provider, this.continuousWatchingDaoProvider, this.appPreferencesProvider);
        // The double cast only retypes the client builder factory for the generic parameter; no
        // conversion happens at runtime.
        this.userApiProvider = Memoizer.singleton(new ProvideUserApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.profileApiProvider = Memoizer.singleton(new ProvideProfileApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.accountRepoProvider = Memoizer.singleton(new ProvideAccountRepoFactory(userModelRepoModule2, this.applicationBinding, this.userApiProvider, this.profileApiProvider, this.appPreferencesProvider));
        this.analyticsTrackerProvider = Memoizer.singleton(new ProvideAnalyticsTrackerFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.userStoreProvider = Memoizer.singleton(new ProvideUserStoreFactory(userModelRepoModule, this.applicationBinding, this.apiConfigProvider));
        this.entitlementApiProvider = Memoizer.singleton(new ProvideEntitlementApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // Depends on the user store, preferences, account repo and entitlement API, so it must
        // follow all four.
        this.userRepositoryProvider = Memoizer.singleton(new ProvideUserRepositoryFactory(userModelRepoModule, this.userStoreProvider, this.appPreferencesProvider, this.accountRepoProvider, this.entitlementApiProvider));
        this.tokenApiProvider = Memoizer.singleton(new ProvideTokenApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        // The token manager needs the token API, so the API is assigned on the line above.
        this.tokenManagerProvider = Memoizer.singleton(new ProvideTokenManagerFactory(userModelRepoModule2, this.tokenApiProvider));
        this.searchAnalyticsProvider = Memoizer.singleton(new PresentationFactory(searchAnalyticsModule, 2));
        this.contentApiProvider = Memoizer.singleton(new ProvideContentApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory));
        this.contentRepositoryProvider = Memoizer.singleton(new ProvideContentRepositoryFactory(authenticationModelRepoModule, this.contentApiProvider));
        this.scheduleApiProvider = Memoizer.singleton(new ProvideScheduleApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.userPreferencesProvider = Memoizer.singleton(new ProvideUserPreferencesFactory(userModelRepoModule));
        this.screenTrackerProvider = Memoizer.singleton(new ProvideScreenTrackerFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.videoApiProvider = Memoizer.singleton(new ProvideVideoApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.notificationHelperProvider = Memoizer.singleton(new ProvideNotificationHelperFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.deviceInfoProvider = Memoizer.singleton(new ProvideDeviceInfoFactory(scheduledForegroundServiceModule, this.applicationBinding));
        this.listingApiProvider = Memoizer.singleton(new ProvideListingApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
        this.teamsApiProvider = Memoizer.singleton(new ProvideTeamsApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory));
        // Teams repo combines the teams and content APIs, so both must already be assigned.
        this.teamsRepositoryProvider = Memoizer.singleton(new SharedFactory(this.teamsApiProvider, this.contentApiProvider, 0));
        this.accountApiProvider = Memoizer.singleton(new ProvideAccountApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory));
        this.scheduledJobProvider = Memoizer.singleton(new ProvideScheduledJobFactory(scheduledForegroundServiceModule));
        this.configApiProvider = Memoizer.singleton(new ProvideConfigApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory));
        this.sessionProvider = Memoizer.singleton(new ProvideSessionFactory(userModelRepoModule2));
        this.searchApiProvider = Memoizer.singleton(new ProvideSearchApiFactory(authenticationModelRepoModule, (ValueProvider<ApiClient.Builder>) (ValueProvider) this.apiClientBuilderFactory, this.apiConfigProvider));
    }

    /**
     * Builds a new UserModelRepo on every call; only the DAOs and preferences passed in are shared
     * singletons.
     */
    public final UserModelRepo buildSyncManager() {
        return new UserModelRepo((UserDao) this.userDaoProvider.get(), (FavouritesListDao) this.favouritesListDaoProvider.get(), (UserDao2) this.userDao2Provider.get(), (ContinuousWatchingDao) this.continuousWatchingDaoProvider.get(), (AppPreferences) this.appPreferencesProvider.get());
    }
}
