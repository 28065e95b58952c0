/*
 * Builds the app's dependency graph. An application-level component holds cached providers for
 * shared services: DAOs, preferences, strings, schedulers, the HTTP client, remote APIs, analytics
 * and video auth. Per-screen subcomponents assemble each activity's and fragment's presenter,
 * interactor and router. The Builder must receive an Application before build(), and initialize()
 * only links providers, so most objects are created lazily on their first get(). The application
 * gets an injector keyed by activity class, and each activity subcomponent exposes one keyed by
 * fragment class. A lookup in either seeds a fresh builder with the screen, builds it and fills
 * the screen's fields.
 */
package com.brideria.nesnplayer.injection.components;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.brideria.nesnplayer.NESNAplication;
import com.brideria.nesnplayer.NESNAplication_MembersInjector;
import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TravelRightsApi;
import com.brideria.nesnplayer.auth.api.TvProvider;
import com.brideria.nesnplayer.auth.injection.components.MvpdPickerActivitySubcomponent;
import com.brideria.nesnplayer.auth.injection.components.NonPremiumMvpdFragmentSubcomponent;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity_MembersInjector;
import com.brideria.nesnplayer.auth.ui.MvpdPickerContract;
import com.brideria.nesnplayer.auth.ui.MvpdPickerInteractor;
import com.brideria.nesnplayer.auth.ui.MvpdPickerInteractor_Factory;
import com.brideria.nesnplayer.auth.ui.MvpdPickerPresenter;
import com.brideria.nesnplayer.auth.ui.MvpdPickerPresenter_Factory;
import com.brideria.nesnplayer.auth.ui.MvpdPickerRouter;
import com.brideria.nesnplayer.auth.ui.MvpdPickerRouter_Factory;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdContract;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdFragment;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdFragment_MembersInjector;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdInteractor_Factory;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdPresenter_Factory;
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdRouter_Factory;
import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.config.api.ConfigApi;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule_ProvideAEPAnalyticsProviderFactory;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule_ProvideAnalyticsProviderFactory;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule_ProvideNielsenProviderFactory;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule;
import com.brideria.nesnplayer.injection.modules.ApiModule_PostWatchPurgeFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvideErrorParserFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesBrightcoveCMSSearchApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesConfigApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesForContinuousPlaybackFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesForIrisNextRecommendationsFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesIpStackApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesIrisTvVideosFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesRemoteApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesScoresApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesTravelRightsApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesTvScheduleApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesVODApiFactory;
import com.brideria.nesnplayer.injection.modules.ApiModule_ProvidesWordPressApiFactory;
import com.brideria.nesnplayer.injection.modules.ApplicationModule;
import com.brideria.nesnplayer.injection.modules.ApplicationModule_ProvideAppSchedulerProviderFactory;
import com.brideria.nesnplayer.injection.modules.AuthModule;
import com.brideria.nesnplayer.injection.modules.AuthModule_ProvideMvpdListFactory;
import com.brideria.nesnplayer.injection.modules.AuthModule_ProvidesAuthFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideAppDatabaseFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideContinuousWatchingDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideFavouriteLeaguesDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideFavouriteLeaguesIdDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideFavouriteTeamsDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideFavouriteTeamsIdDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideUserModelDaoFactory;
import com.brideria.nesnplayer.injection.modules.DatabaseModule_ProvideWatchListDaoFactory;
import com.brideria.nesnplayer.injection.modules.InterceptorModule;
import com.brideria.nesnplayer.injection.modules.InterceptorModule_ProvideErrorInterceptorFactory;
import com.brideria.nesnplayer.injection.modules.InterceptorModule_ProvideHttpLoggingInterceptorFactory;
import com.brideria.nesnplayer.injection.modules.InterceptorModule_ProvideHttpLoggingInterceptorIntoSetFactory;
import com.brideria.nesnplayer.injection.modules.NetworkModule;
import com.brideria.nesnplayer.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.brideria.nesnplayer.injection.modules.UtilityModule;
import com.brideria.nesnplayer.injection.modules.UtilityModule_ProvideAppConfigFactory;
import com.brideria.nesnplayer.injection.modules.UtilityModule_ProvidePreferenceProviderFactory;
import com.brideria.nesnplayer.injection.modules.UtilityModule_ProvideStringProviderFactory;
import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.providers.PermissionsProvider_Factory;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider;
import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider_Factory;
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi;
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations;
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;
import com.brideria.nesnplayer.services.api.nesn.ScoresApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VODApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;
import com.brideria.nesnplayer.services.api.remote.RemoteApi;
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import com.brideria.nesnplayer.services.database.AppDatabase;
import com.brideria.nesnplayer.services.database.dao.ContinuousWatchingDao;
import com.brideria.nesnplayer.services.database.dao.FavouriteLeaguesDao;
import com.brideria.nesnplayer.services.database.dao.FavouriteLeaguesIdDao;
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsDao;
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsIdDao;
import com.brideria.nesnplayer.services.database.dao.UserModelDao;
import com.brideria.nesnplayer.services.database.dao.WatchListDao;
import com.brideria.nesnplayer.services.database.repository.UserModelRepo;
import com.brideria.nesnplayer.services.database.repository.UserModelRepo_Factory;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationContract;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment_MembersInjector;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationInteractor_Factory;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationPresenter_Factory;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationRouter_Factory;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationActivitySubcomponent;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationFragmentSubcomponent;
import com.brideria.nesnplayer.ui.common.BaseAccountFragment_MembersInjector;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.MainActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.MainContract;
import com.brideria.nesnplayer.ui.main.MainInteractor;
import com.brideria.nesnplayer.ui.main.MainInteractor_Factory;
import com.brideria.nesnplayer.ui.main.MainPresenter;
import com.brideria.nesnplayer.ui.main.MainPresenter_Factory;
import com.brideria.nesnplayer.ui.main.MainRouter;
import com.brideria.nesnplayer.ui.main.MainRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.AccountContract;
import com.brideria.nesnplayer.ui.main.account.AccountFragment;
import com.brideria.nesnplayer.ui.main.account.AccountFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.AccountInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity;
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.AccountPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.AccountRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountConfirmEmailSubComponent;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountLoginSubComponent;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesPickFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesSelectFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritesFragment;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritesFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountContract;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountPresenter;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountRouter;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.signout.injection.components.ManageAccountActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.signout.injection.components.SignOutFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutContract;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutFragment;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.signout.view.SignOutRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderContract;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderInteractor;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderPresenter;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderRouter;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderRouter_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components.ManageTVProviderActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components.TVProviderFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderContract;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderPresenter_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderRouter_Factory;
import com.brideria.nesnplayer.ui.main.bets.BetsFragment;
import com.brideria.nesnplayer.ui.main.bets.BetsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.home.ScheduleContract;
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment;
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.home.ScheduleInteractor_Factory;
import com.brideria.nesnplayer.ui.main.home.SchedulePresenter_Factory;
import com.brideria.nesnplayer.ui.main.home.ScheduleRouter_Factory;
import com.brideria.nesnplayer.ui.main.injection.components.AccountFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.BetsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.HomeFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.MainActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.NewsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreDetailsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreTeamFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.TeamScoreFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.TeamStandingsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.WatchFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerActivity;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerActivity_MembersInjector;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerContract;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerInteractor;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerInteractor_Factory;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerPresenter;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerPresenter_Factory;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerRouter_Factory;
import com.brideria.nesnplayer.ui.main.mediaplayer.injection.components.MediaPlayerActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.news.NewsContract;
import com.brideria.nesnplayer.ui.main.news.NewsFragment;
import com.brideria.nesnplayer.ui.main.news.NewsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.news.NewsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.news.NewsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.news.NewsRouter_Factory;
import com.brideria.nesnplayer.ui.main.scores.ScoreContract;
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment;
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.ScoreInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.ScorePresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.ScoreRouter_Factory;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsContract;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsRouter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamContract;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamRouter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreContract;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScorePresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreRouter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsContract;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsRouter_Factory;
import com.brideria.nesnplayer.ui.main.watch.WatchContract;
import com.brideria.nesnplayer.ui.main.watch.WatchFragment;
import com.brideria.nesnplayer.ui.main.watch.WatchFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.watch.WatchInteractor_Factory;
import com.brideria.nesnplayer.ui.main.watch.WatchPresenter_Factory;
import com.brideria.nesnplayer.ui.main.watch.WatchRouter_Factory;
import com.brideria.nesnplayer.ui.splash.SplashActivity;
import com.brideria.nesnplayer.ui.splash.injection.components.SplashActivitySubcomponent;
import com.brideria.nesnplayer.ui.splash.injection.components.SplashFragmentSubcomponent;
import com.brideria.nesnplayer.ui.splash.injection.components.SplashSecondFragmentSubcomponent;
import com.brideria.nesnplayer.ui.splash.splash.SplashContract;
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment;
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment_MembersInjector;
import com.brideria.nesnplayer.ui.splash.splash.SplashInteractor;
import com.brideria.nesnplayer.ui.splash.splash.SplashInteractor_Factory;
import com.brideria.nesnplayer.ui.splash.splash.SplashPresenter;
import com.brideria.nesnplayer.ui.splash.splash.SplashPresenter_Factory;
import com.brideria.nesnplayer.ui.splash.splash.SplashRouter;
import com.brideria.nesnplayer.ui.splash.splash.SplashRouter_Factory;
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements ApplicationComponent with one Provider field per app-wide binding, all filled once by
 * initialize() from the Builder's modules. The subcomponent implementations are inner classes, not
 * static ones, so they read these fields through DaggerApplicationComponent.this. Each
 * fragment-level class also reaches into its enclosing activity-level instance for the seeded
 * activity, the shared DialogProvider and the fragment injector. Because DoubleCheck caches per
 * component object, anything cached here lives as long as this component and is shared by every
 * screen that asks for it.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the Application passed to the Builder. The database, preference, string,
   * error-interceptor, OkHttp, analytics, Nielsen, AEP and auth factories all take it, so
   * initialize() assigns it before any of them.
   */
  private Provider<Application> applicationProvider;

  /**
   * The single cached database object. Each of the seven DAO providers below is built from this
   * provider, so every DAO handed out in the app comes from the same AppDatabase instance.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * The seven DAO providers that follow are each cached separately. Two requests for the same DAO
   * type return one object, and both getUserModelRepo() and userModelRepoProvider draw from these
   * fields.
   */
  private Provider<UserModelDao> provideUserModelDaoProvider;

  private Provider<FavouriteTeamsDao> provideFavouriteTeamsDaoProvider;

  private Provider<FavouriteTeamsIdDao> provideFavouriteTeamsIdDaoProvider;

  private Provider<FavouriteLeaguesDao> provideFavouriteLeaguesDaoProvider;

  private Provider<FavouriteLeaguesIdDao> provideFavouriteLeaguesIdDaoProvider;

  private Provider<WatchListDao> provideWatchListDaoProvider;

  private Provider<ContinuousWatchingDao> provideContinuousWatchingDaoProvider;

  /**
   * The preferences store is shared app-wide. getUserModelRepo(), userModelRepoProvider and
   * several presenters and fragments (splash, watch, authentication, favorites, sign-out) all read
   * this same instance.
   */
  private Provider<PreferencesProvider> providePreferenceProvider;

  /**
   * The string provider goes to every BaseActivity, BaseFragment and BaseAccountFragment injection
   * in this class, and to the splash interactor and presenter.
   */
  private Provider<StringProvider> provideStringProvider;

  /**
   * The scheduler provider is passed to most presenters and to each BaseActivity injection, so
   * every screen takes its threading choices from one object.
   */
  private Provider<SchedulerProvider> provideAppSchedulerProvider;

  /**
   * Kept as its own cached binding because the set-contribution provider below is built from it.
   * The plain HttpLoggingInterceptor is not placed in the interceptor set directly.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * This is the logging contribution that actually enters Set<Interceptor>. It is typed as
   * Interceptor so it can sit beside the error interceptor in one set.
   */
  private Provider<Interceptor> provideHttpLoggingInterceptorIntoSetProvider;

  /**
   * The error interceptor, built from the Application, is the second and last member of the
   * interceptor set.
   */
  private Provider<Interceptor> provideErrorInterceptorProvider;

  /**
   * Cached app-wide. Only the OkHttp provider reads it here, as the third input to the client.
   */
  private Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider;

  /**
   * The one HTTP client. Every API provider below takes it, and BetsFragment receives it directly.
   * Because it is cached, all of them share one OkHttpClient and its connection pool.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ConfigApi> providesConfigApiProvider;

  /**
   * AppConfig is produced from ConfigApi and then fed to most API providers. Requesting one of
   * those APIs for the first time therefore also brings the client, ConfigApi and AppConfig into
   * existence if they are not yet cached.
   */
  private Provider<AppConfig> provideAppConfigProvider;

  private Provider<RemoteApi> providesRemoteApiProvider;

  /**
   * The error parser needs only ApiModule. The one cached ErrorHandler is shared by every
   * presenter that takes it, across all activities.
   */
  private Provider<ErrorHandler> provideErrorParserProvider;

  /**
   * Analytics is cached at app level, so events sent from different activities and fragments go
   * through the same object.
   */
  private Provider<AnalyticsProvider> provideAnalyticsProvider;

  private Provider<TravelRightsApi> providesTravelRightsApiProvider;

  private Provider<IpStackApi> providesIpStackApiProvider;

  /**
   * VideoAuth is built from the Application, the travel-rights API, the IP-lookup API and
   * AppConfig. MainActivity, the watch and player screens and the MVPD and TV-provider interactors
   * all receive this one object, so any state it holds is visible to all of them.
   */
  private Provider<VideoAuth> providesAuthProvider;

  private Provider<TvScheduleApi> providesTvScheduleApiProvider;

  private Provider<VODApi> providesVODApiProvider;

  private Provider<IrisTvApi> providesIrisTvVideosProvider;

  private Provider<WordPressApi> providesWordPressApiProvider;

  /**
   * The MVPD list comes from AuthModule alone. The schedule, watch, MVPD-picker and non-premium
   * interactors all read this same cached list.
   */
  private Provider<List<TvProvider>> provideMvpdListProvider;

  private Provider<NielsenProvider> provideNielsenProvider;

  /**
   * AEP analytics depends on VideoAuth. Its first get() creates VideoAuth, and with it the
   * travel-rights and IP-lookup APIs, if they are not cached yet.
   */
  private Provider<AEPAnalyticsProvider> provideAEPAnalyticsProvider;

  private Provider<ScoresApi> providesScoresApiProvider;

  private Provider<VideoApi> providesBrightcoveCMSSearchApiProvider;

  /**
   * The watch-purge API is shared by the watch, account and favorites interactors.
   */
  private Provider<WatchPurgeApi> postWatchPurgeProvider;

  private Provider<IrisTvVideoUpdate> providesForIrisTvVideoCompleteUpdateProvider;

  private Provider<IrisTvWatchRecommendationApi> providesForContinuousPlaybackProvider;

  /**
   * The Adobe media tracker needs only AnalyticsModule. Both WatchFragment and MediaPlayerActivity
   * receive this one cached instance.
   */
  private Provider<AdobeMediaAnalyticsTracker> providesAdobeMediaAnalyticsTrackerProvider;

  private Provider<IrisNextRecommendations> providesForIrisNextRecommendationsProvider;

  /**
   * Ten builder providers, one per injectable activity type, are the values of the activity
   * injector map. Each get() returns a new builder, so every injected activity instance gets its
   * own subcomponent with its own per-activity caches.
   */
  private Provider<ManageTVProviderActivitySubcomponent.Builder>
      manageTVProviderActivitySubcomponentBuilderProvider;

  private Provider<ManageAccountActivitySubcomponent.Builder>
      manageAccountActivitySubcomponentBuilderProvider;

  private Provider<MvpdPickerActivitySubcomponent.Builder>
      mvpdPickerActivitySubcomponentBuilderProvider;

  private Provider<AuthenticationActivitySubcomponent.Builder>
      authenticationActivitySubcomponentBuilderProvider;

  private Provider<MediaPlayerActivitySubcomponent.Builder>
      mediaPlayerActivitySubcomponentBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<FavoritesActivitySubcomponent.Builder>
      favoritesActivitySubcomponentBuilderProvider;

  private Provider<AccountLoginSubComponent.Builder> accountLoginSubComponentBuilderProvider;

  private Provider<AccountConfirmEmailSubComponent.Builder>
      accountConfirmEmailSubComponentBuilderProvider;

  /**
   * Held as the concrete factory and not wrapped in DoubleCheck, so it does not cache. It is
   * passed to the watch and media-player presenter factories, while the DAOs and preferences
   * inside each repository it yields are the shared cached ones.
   */
  private UserModelRepo_Factory userModelRepoProvider;

  /**
   * Reached only through Builder.build(). The constructor runs initialize() once, and the
   * providers it sets are never reassigned afterwards.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for callers: set application() on the returned builder, then call build().
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each of the ten injectable activity classes to the provider of its subcomponent builder.
   * The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
   * concrete Builder type is not assignable to Provider<AndroidInjector.Factory<? extends
   * Activity>>. ImmutableMap's builder throws on build() if a key repeats, so a class listed twice
   * fails here instead of silently replacing the first entry. The map is rebuilt on every call,
   * but its values are the same provider fields each time.
   */
  @SuppressWarnings("unchecked")
  private Map<
          Class<? extends Activity>,
          Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            builder()
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(MvpdPickerActivity.class, (Provider) mvpdPickerActivitySubcomponentBuilderProvider)
        .put(
            AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentBuilderProvider)
        .put(FavoritesActivity.class, (Provider) favoritesActivitySubcomponentBuilderProvider)
        .put(
            ManageAccountActivity.class,
            (Provider) manageAccountActivitySubcomponentBuilderProvider)
        .put(
            ManageTVProviderActivity.class,
            (Provider) manageTVProviderActivitySubcomponentBuilderProvider)
        .put(MediaPlayerActivity.class, (Provider) mediaPlayerActivitySubcomponentBuilderProvider)
        .put(AccountLoginActivity.class, (Provider) accountLoginSubComponentBuilderProvider)
        .put(
            AccountConfirmEmailActivity.class,
            (Provider) accountConfirmEmailSubComponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector. Injecting a MainActivity looks up
   * MainActivity.class and gets mainActivitySubcomponentBuilderProvider. Its get() returns a new
   * MainActivitySubcomponentBuilder, which is seeded with the activity and built into a
   * MainActivitySubcomponentImpl, and that object's inject() fills the activity. An activity class
   * missing from the ten keys has no factory to dispatch to.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The service injector is backed by an empty map, so no Service class has a factory through it.
   * It is still built because the application's member injector is handed one.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Assigns every provider field exactly once, in dependency order. Each factory create() receives
   * the provider fields it depends on by value, so a field must already be assigned when it is
   * passed. Moving the OkHttp assignment below the API providers, for example, would hand them a
   * null provider. Nothing heavy is constructed here: DoubleCheck defers the module call to the
   * first get() and returns that same object on every later call for this component's lifetime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The activity builder providers come first because they take no fields when created. Their
    // get() bodies run later and only instantiate inner builder classes, which need the outer
    // instance but no provider field.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.mvpdPickerActivitySubcomponentBuilderProvider =
        new Provider<MvpdPickerActivitySubcomponent.Builder>() {
          @Override
          public MvpdPickerActivitySubcomponent.Builder get() {
            return new MvpdPickerActivitySubcomponentBuilder();
          }
        };
    this.authenticationActivitySubcomponentBuilderProvider =
        new Provider<AuthenticationActivitySubcomponent.Builder>() {
          @Override
          public AuthenticationActivitySubcomponent.Builder get() {
            return new AuthenticationActivitySubcomponentBuilder();
          }
        };
    this.favoritesActivitySubcomponentBuilderProvider =
        new Provider<FavoritesActivitySubcomponent.Builder>() {
          @Override
          public FavoritesActivitySubcomponent.Builder get() {
            return new FavoritesActivitySubcomponentBuilder();
          }
        };
    this.manageAccountActivitySubcomponentBuilderProvider =
        new Provider<ManageAccountActivitySubcomponent.Builder>() {
          @Override
          public ManageAccountActivitySubcomponent.Builder get() {
            return new ManageAccountActivitySubcomponentBuilder();
          }
        };
    this.manageTVProviderActivitySubcomponentBuilderProvider =
        new Provider<ManageTVProviderActivitySubcomponent.Builder>() {
          @Override
          public ManageTVProviderActivitySubcomponent.Builder get() {
            return new ManageTVProviderActivitySubcomponentBuilder();
          }
        };
    this.mediaPlayerActivitySubcomponentBuilderProvider =
        new Provider<MediaPlayerActivitySubcomponent.Builder>() {
          @Override
          public MediaPlayerActivitySubcomponent.Builder get() {
            return new MediaPlayerActivitySubcomponentBuilder();
          }
        };
    this.accountLoginSubComponentBuilderProvider =
        new Provider<AccountLoginSubComponent.Builder>() {
          @Override
          public AccountLoginSubComponent.Builder get() {
            return new AccountLoginSubComponentBuilder();
          }
        };
    this.accountConfirmEmailSubComponentBuilderProvider =
        new Provider<AccountConfirmEmailSubComponent.Builder>() {
          @Override
          public AccountConfirmEmailSubComponent.Builder get() {
            return new AccountConfirmEmailSubComponentBuilder();
          }
        };
    // The Builder has already rejected a missing Application before this point. The factory
    // wrapped here is the one every Application-based provider below shares.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // AppDatabase is created from the Application on first use and then cached. The DAO providers
    // below receive this provider, so they must be assigned after it.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideAppDatabaseFactory.create(
                builder.databaseModule, applicationProvider));
    // This and the next six assignments all follow the same pattern: DatabaseModule plus the
    // cached database provider, wrapped in DoubleCheck.
    this.provideUserModelDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideUserModelDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideFavouriteTeamsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFavouriteTeamsDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideFavouriteTeamsIdDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFavouriteTeamsIdDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideFavouriteLeaguesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFavouriteLeaguesDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideFavouriteLeaguesIdDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFavouriteLeaguesIdDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideWatchListDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideWatchListDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideContinuousWatchingDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContinuousWatchingDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    // Preferences and strings are built from the Application with UtilityModule. They have no
    // other inputs, so they only need applicationProvider to be set first.
    this.providePreferenceProvider =
        DoubleCheck.provider(
            UtilityModule_ProvidePreferenceProviderFactory.create(
                builder.utilityModule, applicationProvider));
    this.provideStringProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideStringProviderFactory.create(
                builder.utilityModule, applicationProvider));
    // The scheduler provider is built from ApplicationModule alone, so its place in this sequence
    // is constrained only by its later users.
    this.provideAppSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppSchedulerProviderFactory.create(builder.applicationModule));
    // The logging interceptor must be assigned before its set contribution on the next statement,
    // because that factory is created with this provider as input.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            InterceptorModule_ProvideHttpLoggingInterceptorFactory.create(builder.interceptorModule));
    this.provideHttpLoggingInterceptorIntoSetProvider =
        DoubleCheck.provider(
            InterceptorModule_ProvideHttpLoggingInterceptorIntoSetFactory.create(
                builder.interceptorModule, provideHttpLoggingInterceptorProvider));
    // The error interceptor is built from the Application and becomes the second contribution to
    // the interceptor set.
    this.provideErrorInterceptorProvider =
        DoubleCheck.provider(
            InterceptorModule_ProvideErrorInterceptorFactory.create(
                builder.interceptorModule, applicationProvider));
    // Collects the two interceptor contributions into a Set<Interceptor>. SetFactory.builder(2, 0)
    // is sized for two individual providers and no collection providers. The set provider is a
    // local and is not cached. Only the OkHttp factory receives it, and that factory is cached, so
    // the set is read when the client is first built.
    Provider<Set<Interceptor>> setOfInterceptorProvider =
        SetFactory.<Interceptor>builder(2, 0)
            .addProvider(provideHttpLoggingInterceptorIntoSetProvider)
            .addProvider(provideErrorInterceptorProvider)
            .build();
    // TokenAuthenticatorProvider takes no inputs. Caching it means the client receives one shared
    // instance.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(TokenAuthenticatorProvider_Factory.create());
    // The client combines the Application, the interceptor set and the token authenticator. All
    // three must be assigned above this point, and every API provider below must come after it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                applicationProvider,
                setOfInterceptorProvider,
                tokenAuthenticatorProvider));
    // ConfigApi needs only the client, not AppConfig, which is why it can come before AppConfig.
    // AppConfig is produced from ConfigApi on the next statement, so the order must be ConfigApi,
    // then AppConfig, then the APIs that need AppConfig.
    this.providesConfigApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesConfigApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider));
    // AppConfig is also injected straight into the account, authentication, manage-account,
    // TV-provider and sign-out screens, which therefore see the same object the APIs were
    // configured with.
    this.provideAppConfigProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideAppConfigFactory.create(
                builder.utilityModule, providesConfigApiProvider));
    // From here on, most API providers take both the client and AppConfig and are cached, giving
    // one instance of each API for the whole app.
    this.providesRemoteApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRemoteApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    // The error parser has no provider inputs, so it can sit anywhere after its module is
    // available.
    this.provideErrorParserProvider =
        DoubleCheck.provider(ApiModule_ProvideErrorParserFactory.create(builder.apiModule));
    // Analytics is built from the Application only, cached, and handed to many screens directly
    // rather than through their presenters.
    this.provideAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsProviderFactory.create(
                builder.analyticsModule, applicationProvider));
    // The travel-rights and IP-lookup APIs are assigned here because the VideoAuth provider below
    // takes them. The IP-lookup API needs AppConfig, while the travel-rights API needs only the
    // client.
    this.providesTravelRightsApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesTravelRightsApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider));
    this.providesIpStackApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesIpStackApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    // VideoAuth's four inputs all have to be assigned before this statement. Its first get() pulls
    // the Application, both APIs and AppConfig, which in turn may create the client and ConfigApi.
    this.providesAuthProvider =
        DoubleCheck.provider(
            AuthModule_ProvidesAuthFactory.create(
                builder.authModule,
                applicationProvider,
                providesTravelRightsApiProvider,
                providesIpStackApiProvider,
                provideAppConfigProvider));
    // The schedule, VOD, video and WordPress APIs each take the client and AppConfig. The main and
    // schedule interactors depend on these, so they must exist before any activity subcomponent is
    // built.
    this.providesTvScheduleApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesTvScheduleApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.providesVODApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesVODApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.providesIrisTvVideosProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesIrisTvVideosFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.providesWordPressApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesWordPressApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    // The MVPD list is built from AuthModule with no provider inputs. Being cached, every
    // interactor that reads it sees the same list object.
    this.provideMvpdListProvider =
        DoubleCheck.provider(AuthModule_ProvideMvpdListFactory.create(builder.authModule));
    // Nielsen is built from the Application only. Schedule, watch and media-player screens receive
    // this one instance.
    this.provideNielsenProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideNielsenProviderFactory.create(
                builder.analyticsModule, applicationProvider));
    // AEP analytics takes VideoAuth, so it has to be assigned after providesAuthProvider.
    this.provideAEPAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAEPAnalyticsProviderFactory.create(
                builder.analyticsModule, applicationProvider, providesAuthProvider));
    // The scores API is shared by the score, team-score, team-standings and score-details
    // interactors.
    this.providesScoresApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesScoresApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    // Video search, watch purge, video-complete update and continuous playback follow the same
    // client-plus-AppConfig pattern. The watch and media-player interactors take several of them
    // at once.
    this.providesBrightcoveCMSSearchApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesBrightcoveCMSSearchApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.postWatchPurgeProvider =
        DoubleCheck.provider(
            ApiModule_PostWatchPurgeFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.providesForIrisTvVideoCompleteUpdateProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    this.providesForContinuousPlaybackProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesForContinuousPlaybackFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
    // The repository factory needs all seven DAO providers plus preferences, so it must follow all
    // of them. Each get() on it yields a new UserModelRepo built from those shared cached inputs.
    this.userModelRepoProvider =
        UserModelRepo_Factory.create(
            provideUserModelDaoProvider,
            provideFavouriteTeamsDaoProvider,
            provideFavouriteTeamsIdDaoProvider,
            provideFavouriteLeaguesDaoProvider,
            provideFavouriteLeaguesIdDaoProvider,
            provideWatchListDaoProvider,
            provideContinuousWatchingDaoProvider,
            providePreferenceProvider);
    // The Adobe media tracker has no provider inputs. Its position after the repository has no
    // dependency reason, since nothing above uses it.
    this.providesAdobeMediaAnalyticsTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesAdobeMediaAnalyticsTrackerFactory.create(
                builder.analyticsModule));
    // This is assigned last, and only the media-player interactor uses it. Any provider added to
    // this method must be placed after every field its factory is given.
    this.providesForIrisNextRecommendationsProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesForIrisNextRecommendationsFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideAppConfigProvider));
  }

  /**
   * The application calls this on itself to receive the activity and service injectors that later
   * route screen injection.
   */
  @Override
  public void inject(NESNAplication nesnAplication) {
    injectNESNAplication(nesnAplication);
  }

  /**
   * Builds a new UserModelRepo on every call by pulling each cached DAO and the preferences store
   * directly, in the same argument order userModelRepoProvider uses. Two calls return two
   * repository objects backed by the same DAOs. The account-login and confirm-email activities
   * obtain their repository this way.
   */
  @Override
  public UserModelRepo getUserModelRepo() {

    return new UserModelRepo(
        provideUserModelDaoProvider.get(),
        provideFavouriteTeamsDaoProvider.get(),
        provideFavouriteTeamsIdDaoProvider.get(),
        provideFavouriteLeaguesDaoProvider.get(),
        provideFavouriteLeaguesIdDaoProvider.get(),
        provideWatchListDaoProvider.get(),
        provideContinuousWatchingDaoProvider.get(),
        providePreferenceProvider.get());
  }

  /**
   * Sets both dispatching injectors on the application. Each call builds a fresh map and injector,
   * but the builder providers inside are the same fields, so repeated injection routes activities
   * identically.
   */
  private NESNAplication injectNESNAplication(NESNAplication instance) {
    NESNAplication_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    NESNAplication_MembersInjector.injectDispatchingServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  /**
   * Activity-level graph for SplashActivity, created once per injected SplashActivity. It owns the
   * permissions helper and dialog provider that its two fragments reuse, and the fragment injector
   * that routes SplashFragment and SplashSecondFragment.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * Holds the seeded activity. SplashRouter is built from it, and provideActivityProvider is the
     * same object typed as Activity.
     */
    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<Activity> provideActivityProvider;

    /**
     * Cached per splash activity. SplashPresenter reaches it through the outer instance, so the
     * presenter works with the permissions helper bound to this particular activity.
     */
    private Provider<PermissionsProvider> permissionsProvider;

    /**
     * Returns a new SplashFragment builder on each get(), so each injected SplashFragment gets its
     * own fragment subcomponent.
     */
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

    private Provider<SplashSecondFragmentSubcomponent.Builder>
        splashSecondFragmentSubcomponentBuilderProvider;

    /**
     * One DialogProvider per splash activity, shared by both splash fragments through their
     * BaseFragment injection.
     */
    private Provider<DialogProvider> dialogProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two entries keyed by fragment class. Injecting any other fragment type through this
     * activity's injector finds no factory.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider)
          .put(SplashSecondFragment.class, (Provider) splashSecondFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new injector is built on each call, but all of them are backed by the same builder
     * provider fields. The activity and each of its fragments, as their child-fragment injector,
     * receive one.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder providers come first, then the seed. permissionsProvider needs
     * provideActivityProvider, so the seed and its Activity-typed provider must be assigned before
     * it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashFragmentSubcomponentBuilderProvider =
          new Provider<SplashFragmentSubcomponent.Builder>() {
            @Override
            public SplashFragmentSubcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.splashSecondFragmentSubcomponentBuilderProvider =
          new Provider<SplashSecondFragmentSubcomponent.Builder>() {
            @Override
            public SplashSecondFragmentSubcomponent.Builder get() {
              return new SplashSecondFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Reuses the seeded SplashActivity as an Activity. DoubleCheck over a fixed instance simply
      // returns that same object. The raw cast skips the generic check, and it holds because
      // SplashActivity is a key in the Class<? extends Activity> map.
      this.provideActivityProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      this.permissionsProvider =
          DoubleCheck.provider(PermissionsProvider_Factory.create(provideActivityProvider));
      // DialogProvider takes no inputs. Caching it here gives one instance per activity
      // subcomponent rather than one per fragment.
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Fills the three BaseActivity members. The fragment injector is this subcomponent's own, so
     * fragments it routes are built as inner classes of this object and share its permissions and
     * dialog providers.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      return instance;
    }

    /**
     * Created fresh for each fragment injection. seedInstance() must run before build(), and the
     * AndroidInjector.Builder create() path calls them in that order.
     */
    private final class SplashFragmentSubcomponentBuilder
        extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      @Override
      public SplashFragmentSubcomponent build() {
        // Without a seed, build() throws IllegalStateException with the fragment's canonical name
        // plus " must be set", here com.brideria.nesnplayer.ui.splash.splash.SplashFragment must
        // be set.
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SplashFragment seedInstance) {
        // A null seed is rejected here with a NullPointerException, so build() can only see null
        // if seedInstance() was never called.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same contract as the builder above. The subcomponent it builds discards the seed once
     * build() has checked it.
     */
    private final class SplashSecondFragmentSubcomponentBuilder
        extends SplashSecondFragmentSubcomponent.Builder {
      private SplashSecondFragment seedInstance;

      @Override
      public SplashSecondFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashSecondFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashSecondFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SplashSecondFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Per-fragment graph for SplashFragment. It wires a presenter to this fragment as its view, to
     * a splash interactor, to a router on the hosting activity, and to the activity-level
     * permissions helper.
     */
    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private Provider<SplashFragment> seedInstanceProvider;

      private Provider<SplashContract.View> provideViewProvider;

      private Provider<SplashInteractor> splashInteractorProvider;

      private Provider<SplashRouter> splashRouterProvider;

      private Provider<SplashPresenter> splashPresenterProvider;

      private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SplashFragmentSubcomponentBuilder builder) {
        // The seed is wrapped first because provideViewProvider, and through it the presenter
        // factory, depend on it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The interactor is built from the app-wide string provider and the remote API. It is
        // cached per fragment subcomponent, so a fragment injected again gets a new one.
        this.splashInteractorProvider =
            DoubleCheck.provider(
                SplashInteractor_Factory.create(
                    DaggerApplicationComponent.this.provideStringProvider,
                    DaggerApplicationComponent.this.providesRemoteApiProvider));
        // The router is bound to the hosting SplashActivity, not to the fragment, through the
        // outer subcomponent's seed provider.
        this.splashRouterProvider =
            DoubleCheck.provider(
                SplashRouter_Factory.create(
                    SplashActivitySubcomponentImpl.this.seedInstanceProvider));
        // Eight inputs from three scopes: view, interactor and router are per fragment; scheduler,
        // preferences, strings and error parser are app-wide; permissions are per activity. The
        // raw casts let the concrete interactor and router providers fill the factory's parameter
        // types.
        this.splashPresenterProvider =
            DoubleCheck.provider(
                SplashPresenter_Factory.create(
                    provideViewProvider,
                    (Provider) splashInteractorProvider,
                    (Provider) splashRouterProvider,
                    DaggerApplicationComponent.this.provideAppSchedulerProvider,
                    DaggerApplicationComponent.this.providePreferenceProvider,
                    DaggerApplicationComponent.this.provideStringProvider,
                    DaggerApplicationComponent.this.provideErrorParserProvider,
                    SplashActivitySubcomponentImpl.this.permissionsProvider));
      }

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      /**
       * Base members come first, then the presenter, which is created here on its first get(), and
       * analytics. The child-fragment injector is the activity's, so any fragment nested in this
       * one is routed through the two-entry splash map.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, SplashActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, SplashActivitySubcomponentImpl.this.dialogProvider.get());
        SplashFragment_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
        SplashFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * SplashSecondFragment needs only base members, so its subcomponent keeps no providers of its
     * own and ignores the builder.
     */
    private final class SplashSecondFragmentSubcomponentImpl implements SplashSecondFragmentSubcomponent {
      private SplashSecondFragmentSubcomponentImpl(SplashSecondFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SplashSecondFragment instance) {
        injectSplashSecondFragment(instance);
      }

      /**
       * Sets the three BaseFragment members, sharing the splash activity's injector and dialog
       * provider.
       */
      private SplashSecondFragment injectSplashSecondFragment(SplashSecondFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, SplashActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, SplashActivitySubcomponentImpl.this.dialogProvider.get());
        return instance;
      }
    }
  }

  /**
   * Activity-level graph for MainActivity. Besides its own presenter, it caches objects its ten
   * fragments reuse: the main interactor and presenter (WatchFragment and BetsFragment receive
   * this same presenter), the dialog provider, and the activity itself in two view roles.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * The seeded MainActivity. Most fragment interactors and routers below take this provider, so
     * they act on the hosting activity rather than on their fragment.
     */
    private Provider<MainActivity> seedInstanceProvider;

    /**
     * MainActivity viewed as MainContract.MainView. Several fragment presenters take it as a
     * second view beside their own fragment.
     */
    private Provider<MainContract.MainView> provideTitleViewProvider;

    /**
     * MainActivity viewed as MainContract.MainTabView. It is injected into ScheduleFragment and
     * WatchFragment as their view member.
     */
    private Provider<MainContract.MainTabView> provideTabViewProvider;

    /**
     * Cached per MainActivity. It is also passed to the watch presenter, so the watch screen and
     * the main screen share one interactor.
     */
    private Provider<MainInteractor> mainInteractorProvider;

    private Provider<MainRouter> mainRouterProvider;

    /**
     * Cached per MainActivity and reused by the watch presenter, WatchFragment and BetsFragment,
     * so all of them talk to the activity's own presenter instance.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Shared by every fragment of this activity through BaseFragment or BaseAccountFragment
     * injection.
     */
    private Provider<DialogProvider> dialogProvider;

    /**
     * HomeFragmentSubcomponent serves ScheduleFragment, as both the map and its builder show. The
     * other nine builder providers match their fragment names.
     */
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<ScoreFragmentSubcomponent.Builder> scoreFragmentSubcomponentBuilderProvider;

    private Provider<WatchFragmentSubcomponent.Builder> watchFragmentSubcomponentBuilderProvider;

    private Provider<NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

    private Provider<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;

    private Provider<BetsFragmentSubcomponent.Builder> betsFragmentSubcomponentBuilderProvider;

    private Provider<ScoreTeamFragmentSubcomponent.Builder>
        scoreTeamFragmentSubcomponentBuilderProvider;

    private Provider<ScoreDetailsFragmentSubcomponent.Builder>
        scoreDetailsFragmentSubcomponentBuilderProvider;

    private Provider<TeamScoreFragmentSubcomponent.Builder>
        teamScoreFragmentSubcomponentBuilderProvider;

    private Provider<TeamStandingsFragmentSubcomponent.Builder>
        teamStandingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Ten fragment classes keyed to their builder providers. ScheduleFragment maps to the Home
     * builder, and each other key matches its builder's name.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(ScheduleFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(ScoreFragment.class, (Provider) scoreFragmentSubcomponentBuilderProvider)
          .put(WatchFragment.class, (Provider) watchFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
          .put(AccountFragment.class, (Provider) accountFragmentSubcomponentBuilderProvider)
          .put(BetsFragment.class, (Provider) betsFragmentSubcomponentBuilderProvider)
          .put(ScoreTeamFragment.class, (Provider) scoreTeamFragmentSubcomponentBuilderProvider)
          .put(ScoreDetailsFragment.class, (Provider) scoreDetailsFragmentSubcomponentBuilderProvider)
          .put(TeamScoreFragment.class, (Provider) teamScoreFragmentSubcomponentBuilderProvider)
          .put(
              TeamStandingsFragment.class, (Provider) teamStandingsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new injector per call over the same providers. It is used for MainActivity and as every
     * Main fragment's child-fragment injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order here: fragment builder providers, then the seed, title view, interactor, router and
     * presenter. The presenter needs the title view, interactor and router already assigned.
     * provideTabViewProvider comes last because no factory in this method takes it; it is only
     * read at injection time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentSubcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      this.scoreFragmentSubcomponentBuilderProvider =
          new Provider<ScoreFragmentSubcomponent.Builder>() {
            @Override
            public ScoreFragmentSubcomponent.Builder get() {
              return new ScoreFragmentSubcomponentBuilder();
            }
          };
      this.watchFragmentSubcomponentBuilderProvider =
          new Provider<WatchFragmentSubcomponent.Builder>() {
            @Override
            public WatchFragmentSubcomponent.Builder get() {
              return new WatchFragmentSubcomponentBuilder();
            }
          };
      this.newsFragmentSubcomponentBuilderProvider =
          new Provider<NewsFragmentSubcomponent.Builder>() {
            @Override
            public NewsFragmentSubcomponent.Builder get() {
              return new NewsFragmentSubcomponentBuilder();
            }
          };
      this.accountFragmentSubcomponentBuilderProvider =
          new Provider<AccountFragmentSubcomponent.Builder>() {
            @Override
            public AccountFragmentSubcomponent.Builder get() {
              return new AccountFragmentSubcomponentBuilder();
            }
          };
      this.betsFragmentSubcomponentBuilderProvider =
          new Provider<BetsFragmentSubcomponent.Builder>() {
            @Override
            public BetsFragmentSubcomponent.Builder get() {
              return new BetsFragmentSubcomponentBuilder();
            }
          };
      this.scoreTeamFragmentSubcomponentBuilderProvider =
          new Provider<ScoreTeamFragmentSubcomponent.Builder>() {
            @Override
            public ScoreTeamFragmentSubcomponent.Builder get() {
              return new ScoreTeamFragmentSubcomponentBuilder();
            }
          };
      this.scoreDetailsFragmentSubcomponentBuilderProvider =
          new Provider<ScoreDetailsFragmentSubcomponent.Builder>() {
            @Override
            public ScoreDetailsFragmentSubcomponent.Builder get() {
              return new ScoreDetailsFragmentSubcomponentBuilder();
            }
          };
      this.teamScoreFragmentSubcomponentBuilderProvider =
          new Provider<TeamScoreFragmentSubcomponent.Builder>() {
            @Override
            public TeamScoreFragmentSubcomponent.Builder get() {
              return new TeamScoreFragmentSubcomponentBuilder();
            }
          };
      this.teamStandingsFragmentSubcomponentBuilderProvider =
          new Provider<TeamStandingsFragmentSubcomponent.Builder>() {
            @Override
            public TeamStandingsFragmentSubcomponent.Builder get() {
              return new TeamStandingsFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The same MainActivity object, typed as MainView. DoubleCheck over a fixed instance adds no
      // new object.
      this.provideTitleViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      // The main interactor uses the app-wide schedule, VOD and video APIs and is cached per
      // activity.
      this.mainInteractorProvider =
          DoubleCheck.provider(
              MainInteractor_Factory.create(
                  DaggerApplicationComponent.this.providesTvScheduleApiProvider,
                  DaggerApplicationComponent.this.providesVODApiProvider,
                  DaggerApplicationComponent.this.providesIrisTvVideosProvider));
      // The router wraps the seeded MainActivity. MainRouter_Factory takes the concrete activity
      // provider, not a view-typed one.
      this.mainRouterProvider = DoubleCheck.provider(MainRouter_Factory.create(seedInstanceProvider));
      // The presenter takes five inputs: title view, VideoAuth, interactor, scheduler and router.
      // The raw casts adapt the concrete MainInteractor and MainRouter providers to the parameter
      // types the presenter factory declares.
      this.mainPresenterProvider =
          DoubleCheck.provider(
              MainPresenter_Factory.create(
                  provideTitleViewProvider,
                  DaggerApplicationComponent.this.providesAuthProvider,
                  (Provider) mainInteractorProvider,
                  DaggerApplicationComponent.this.provideAppSchedulerProvider,
                  (Provider) mainRouterProvider));
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
      // Assigned after the presenter, yet it is still the same seeded activity. Only
      // ScheduleFragment and WatchFragment injection read it.
      this.provideTabViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * After the base members, this sets the presenter, VideoAuth and analytics. The get() on the
     * presenter here first creates it, together with the interactor and router it needs.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      MainActivity_MembersInjector.injectVideoAuth(
          instance, DaggerApplicationComponent.this.providesAuthProvider.get());
      MainActivity_MembersInjector.injectAnalyticsProvider(
          instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Every fragment builder below follows one pattern: a nullable seed set by seedInstance() and
     * checked in build(). Each builder instance serves a single injection, and the provider hands
     * out a new one for the next.
     */
    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private ScheduleFragment seedInstance;

      @Override
      public HomeFragmentSubcomponent build() {
        // The message names the fragment type, not the builder: here
        // com.brideria.nesnplayer.ui.main.home.ScheduleFragment must be set.
        if (seedInstance == null) {
          throw new IllegalStateException(ScheduleFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScheduleFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for ScoreFragment. The subcomponent it builds reads the seed only for its view
     * provider.
     */
    private final class ScoreFragmentSubcomponentBuilder extends ScoreFragmentSubcomponent.Builder {
      private ScoreFragment seedInstance;

      @Override
      public ScoreFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ScoreFragment.class.getCanonicalName() + " must be set");
        }
        return new ScoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScoreFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for WatchFragment. Building it creates the watch graph, but the heavy app-wide APIs
     * are fetched only when the presenter's get() runs during injection.
     */
    private final class WatchFragmentSubcomponentBuilder extends WatchFragmentSubcomponent.Builder {
      private WatchFragment seedInstance;

      @Override
      public WatchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WatchFragment.class.getCanonicalName() + " must be set");
        }
        return new WatchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WatchFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for NewsFragment. The seed is wrapped after the router and interactor in the
     * subcomponent it creates.
     */
    private final class NewsFragmentSubcomponentBuilder extends NewsFragmentSubcomponent.Builder {
      private NewsFragment seedInstance;

      @Override
      public NewsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NewsFragment.class.getCanonicalName() + " must be set");
        }
        return new NewsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewsFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for AccountFragment, whose subcomponent injects through BaseAccountFragment rather
     * than BaseFragment.
     */
    private final class AccountFragmentSubcomponentBuilder
        extends AccountFragmentSubcomponent.Builder {
      private AccountFragment seedInstance;

      @Override
      public AccountFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AccountFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AccountFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for BetsFragment. Its subcomponent ignores the seed once build() has checked it,
     * since none of its members come from the fragment itself.
     */
    private final class BetsFragmentSubcomponentBuilder extends BetsFragmentSubcomponent.Builder {
      private BetsFragment seedInstance;

      @Override
      public BetsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BetsFragment.class.getCanonicalName() + " must be set");
        }
        return new BetsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BetsFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for ScoreTeamFragment. Its subcomponent uses the seed only as the presenter's view.
     */
    private final class ScoreTeamFragmentSubcomponentBuilder
        extends ScoreTeamFragmentSubcomponent.Builder {
      private ScoreTeamFragment seedInstance;

      @Override
      public ScoreTeamFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ScoreTeamFragment.class.getCanonicalName() + " must be set");
        }
        return new ScoreTeamFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScoreTeamFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for ScoreDetailsFragment, following the same null-check contract.
     */
    private final class ScoreDetailsFragmentSubcomponentBuilder
        extends ScoreDetailsFragmentSubcomponent.Builder {
      private ScoreDetailsFragment seedInstance;

      @Override
      public ScoreDetailsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ScoreDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new ScoreDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScoreDetailsFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for TeamScoreFragment, following the same null-check contract.
     */
    private final class TeamScoreFragmentSubcomponentBuilder
        extends TeamScoreFragmentSubcomponent.Builder {
      private TeamScoreFragment seedInstance;

      @Override
      public TeamScoreFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TeamScoreFragment.class.getCanonicalName() + " must be set");
        }
        return new TeamScoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TeamScoreFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder for TeamStandingsFragment, following the same null-check contract.
     */
    private final class TeamStandingsFragmentSubcomponentBuilder
        extends TeamStandingsFragmentSubcomponent.Builder {
      private TeamStandingsFragment seedInstance;

      @Override
      public TeamStandingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TeamStandingsFragment.class.getCanonicalName() + " must be set");
        }
        return new TeamStandingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TeamStandingsFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Per-fragment graph for ScheduleFragment. The unsuffixed factory fields are each wrapped in
     * DoubleCheck, so the contract-typed providers hand out one interactor, router and presenter
     * per fragment subcomponent.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private Provider<ScheduleFragment> seedInstanceProvider;

      private Provider<ScheduleContract.View> provideViewProvider;

      /**
       * This unwrapped factory is kept only to be wrapped below. Reading it directly would
       * construct a new interactor on every get().
       */
      private ScheduleInteractor_Factory scheduleInteractorProvider;

      private Provider<ScheduleContract.Interactor> provideInteractorProvider;

      private ScheduleRouter_Factory scheduleRouterProvider;

      private Provider<ScheduleContract.Router> provideRouterProvider;

      private SchedulePresenter_Factory schedulePresenterProvider;

      private Provider<ScheduleContract.Presenter> providePresenterProvider;

      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragmentSubcomponentBuilder builder) {
        // The seed is wrapped first because the presenter factory below takes provideViewProvider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The interactor gets the hosting MainActivity, the schedule and WordPress APIs,
        // VideoAuth, the MVPD list and the scheduler. All but the activity are app-wide.
        this.scheduleInteractorProvider =
            ScheduleInteractor_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providesTvScheduleApiProvider,
                DaggerApplicationComponent.this.providesWordPressApiProvider,
                DaggerApplicationComponent.this.providesAuthProvider,
                DaggerApplicationComponent.this.provideMvpdListProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) scheduleInteractorProvider);
        this.scheduleRouterProvider =
            ScheduleRouter_Factory.create(MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) scheduleRouterProvider);
        // The presenter receives two views: MainActivity's title view first and this fragment's
        // own view third, plus the cached interactor and router, the error parser and the
        // scheduler.
        this.schedulePresenterProvider =
            SchedulePresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) schedulePresenterProvider);
      }

      @Override
      public void inject(ScheduleFragment instance) {
        injectScheduleFragment(instance);
      }

      /**
       * Sets eight members. The dialog provider is MainActivity's cached one, shared with the
       * other Main fragments.
       */
      private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        ScheduleFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        // The fragment also receives MainActivity in its tab-view role. It is the same object as
        // the title view its presenter holds.
        ScheduleFragment_MembersInjector.injectView(
            instance, MainActivitySubcomponentImpl.this.provideTabViewProvider.get());
        ScheduleFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        // Nielsen and AEP are app-wide. Getting AEP here can trigger creation of VideoAuth first,
        // since AEP depends on it.
        ScheduleFragment_MembersInjector.injectNielsenProvider(
            instance, DaggerApplicationComponent.this.provideNielsenProvider.get());
        ScheduleFragment_MembersInjector.injectAepAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAEPAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * ScoreFragment graph. Its interactor uses the host activity and the scores API. Its presenter
     * takes the fragment view before the activity's title view, the reverse of the schedule
     * presenter's order.
     */
    private final class ScoreFragmentSubcomponentImpl implements ScoreFragmentSubcomponent {
      private Provider<ScoreFragment> seedInstanceProvider;

      private Provider<ScoreContract.View> provideViewProvider;

      private ScoreInteractor_Factory scoreInteractorProvider;

      private Provider<ScoreContract.Interactor> provideInteractorProvider;

      private ScoreRouter_Factory scoreRouterProvider;

      private Provider<ScoreContract.Router> provideRouterProvider;

      private ScorePresenter_Factory scorePresenterProvider;

      private Provider<ScoreContract.Presenter> providePresenterProvider;

      private ScoreFragmentSubcomponentImpl(ScoreFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScoreFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The interactor is built from the hosting MainActivity and the app-wide scores API.
        this.scoreInteractorProvider =
            ScoreInteractor_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providesScoresApiProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) scoreInteractorProvider);
        this.scoreRouterProvider =
            ScoreRouter_Factory.create(MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) scoreRouterProvider);
        // Argument order here is interactor, view, router, title view, error parser, scheduler,
        // which differs from the schedule presenter.
        this.scorePresenterProvider =
            ScorePresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) scorePresenterProvider);
      }

      @Override
      public void inject(ScoreFragment instance) {
        injectScoreFragment(instance);
      }

      /**
       * Beyond the base members, it sets only the presenter and analytics.
       */
      private ScoreFragment injectScoreFragment(ScoreFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        ScoreFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        ScoreFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * WatchFragment graph with the widest inputs. Its interactor takes eight app-wide providers,
     * and its presenter ties into MainActivity's interactor, presenter and seed as well as the
     * user repository provider.
     */
    private final class WatchFragmentSubcomponentImpl implements WatchFragmentSubcomponent {
      private Provider<WatchFragment> seedInstanceProvider;

      private Provider<WatchContract.View> provideViewProvider;

      private WatchInteractor_Factory watchInteractorProvider;

      private Provider<WatchContract.Interactor> provideInteractorProvider;

      private WatchRouter_Factory watchRouterProvider;

      private Provider<WatchContract.Router> provideRouterProvider;

      private WatchPresenter_Factory watchPresenterProvider;

      private Provider<WatchContract.Presenter> providePresenterProvider;

      private WatchFragmentSubcomponentImpl(WatchFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WatchFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // Eight inputs: schedule API, VideoAuth, VOD API, video search, the MVPD list, watch
        // purge, video-complete update and continuous playback. All of them are app-wide, so two
        // watch fragments share the same API objects.
        this.watchInteractorProvider =
            WatchInteractor_Factory.create(
                DaggerApplicationComponent.this.providesTvScheduleApiProvider,
                DaggerApplicationComponent.this.providesAuthProvider,
                DaggerApplicationComponent.this.providesVODApiProvider,
                DaggerApplicationComponent.this.providesBrightcoveCMSSearchApiProvider,
                DaggerApplicationComponent.this.provideMvpdListProvider,
                DaggerApplicationComponent.this.postWatchPurgeProvider,
                DaggerApplicationComponent.this.providesForIrisTvVideoCompleteUpdateProvider,
                DaggerApplicationComponent.this.providesForContinuousPlaybackProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) watchInteractorProvider);
        this.watchRouterProvider =
            WatchRouter_Factory.create(MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) watchRouterProvider);
        // Eleven inputs. MainActivity appears as title view and as seed, and again behind
        // mainPresenterProvider. The repository provider is the outer component's uncached one,
        // while the main interactor and main presenter are the activity's cached ones.
        this.watchPresenterProvider =
            WatchPresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                provideInteractorProvider,
                MainActivitySubcomponentImpl.this.mainInteractorProvider,
                provideViewProvider,
                MainActivitySubcomponentImpl.this.mainPresenterProvider,
                provideRouterProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider,
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providePreferenceProvider,
                DaggerApplicationComponent.this.userModelRepoProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) watchPresenterProvider);
      }

      @Override
      public void inject(WatchFragment instance) {
        injectWatchFragment(instance);
      }

      /**
       * Sets twelve members. The MainPresenter here is the same cached object MainActivity holds,
       * and injectView and injectView1 receive MainActivity as tab view and as title view.
       */
      private WatchFragment injectWatchFragment(WatchFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        WatchFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        WatchFragment_MembersInjector.injectVideoAuth(
            instance, DaggerApplicationComponent.this.providesAuthProvider.get());
        WatchFragment_MembersInjector.injectMainPresenter(
            instance, MainActivitySubcomponentImpl.this.mainPresenterProvider.get());
        WatchFragment_MembersInjector.injectView(
            instance, MainActivitySubcomponentImpl.this.provideTabViewProvider.get());
        WatchFragment_MembersInjector.injectView1(
            instance, MainActivitySubcomponentImpl.this.provideTitleViewProvider.get());
        WatchFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        WatchFragment_MembersInjector.injectNielsenProvider(
            instance, DaggerApplicationComponent.this.provideNielsenProvider.get());
        WatchFragment_MembersInjector.injectAepAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAEPAnalyticsProvider.get());
        // The Adobe tracker is app-wide, so this fragment and MediaPlayerActivity report through
        // one object.
        WatchFragment_MembersInjector.injectAdobeMediaAnalyticsTracker(
            instance, DaggerApplicationComponent.this.providesAdobeMediaAnalyticsTrackerProvider.get());
        return instance;
      }
    }

    /**
     * AccountFragment graph. Its interactor needs only the watch-purge API, and its presenter
     * takes MainActivity both as title view and as seed.
     */
    private final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
      private Provider<AccountFragment> seedInstanceProvider;

      private Provider<AccountContract.View> provideViewProvider;

      private AccountInteractor_Factory accountInteractorProvider;

      private Provider<AccountContract.Interactor> provideInteractorProvider;

      private AccountRouter_Factory accountRouterProvider;

      private Provider<AccountContract.Router> provideRouterProvider;

      private AccountPresenter_Factory accountPresenterProvider;

      private Provider<AccountContract.Presenter> providePresenterProvider;

      private AccountFragmentSubcomponentImpl(AccountFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AccountFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The interactor depends on nothing but the app-wide watch-purge API.
        this.accountInteractorProvider =
            AccountInteractor_Factory.create(
                DaggerApplicationComponent.this.postWatchPurgeProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) accountInteractorProvider);
        this.accountRouterProvider =
            AccountRouter_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) accountRouterProvider);
        // Seven inputs. The router passed here is the cached provideRouterProvider, the same one
        // the fragment receives directly below.
        this.accountPresenterProvider =
            AccountPresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider,
                MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) accountPresenterProvider);
      }

      @Override
      public void inject(AccountFragment instance) {
        injectAccountFragment(instance);
      }

      /**
       * Uses BaseAccountFragment's injector rather than BaseFragment's, then AccountFragment's
       * own. The string and dialog providers are therefore set through both injectors, and both
       * calls hand over the same cached objects.
       */
      private AccountFragment injectAccountFragment(AccountFragment instance) {
        BaseAccountFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseAccountFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseAccountFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        AccountFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        // The router is injected directly as well as inside the presenter, and both are the same
        // cached instance.
        AccountFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        AccountFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        AccountFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        // AppConfig is the app-wide instance that also configured the APIs.
        AccountFragment_MembersInjector.injectAppConfig(
            instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
        AccountFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * No per-fragment providers. BetsFragment gets MainActivity's cached presenter and the
     * app-wide OkHttpClient.
     */
    private final class BetsFragmentSubcomponentImpl implements BetsFragmentSubcomponent {
      private BetsFragmentSubcomponentImpl(BetsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BetsFragment instance) {
        injectBetsFragment(instance);
      }

      /**
       * Sets five members. The HTTP client handed over is the same one every API provider uses,
       * with the same interceptors and authenticator.
       */
      private BetsFragment injectBetsFragment(BetsFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        BetsFragment_MembersInjector.injectPresenter(
            instance, MainActivitySubcomponentImpl.this.mainPresenterProvider.get());
        BetsFragment_MembersInjector.injectHttpClient(
            instance, DaggerApplicationComponent.this.provideOkHttpClientProvider.get());
        return instance;
      }
    }

    /**
     * NewsFragment graph. Its initialize() places the router and interactor before the seed
     * because they depend on MainActivity's seed, not on this fragment.
     */
    private final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
      private Provider<NewsFragment> seedInstanceProvider;

      private Provider<NewsContract.View> provideViewProvider;

      private NewsInteractor_Factory newsInteractorProvider;

      private Provider<NewsContract.Interactor> provideInteractorProvider;

      private NewsRouter_Factory newsRouterProvider;

      private Provider<NewsContract.Router> provideRouterProvider;

      private NewsPresenter_Factory newsPresenterProvider;

      private Provider<NewsContract.Presenter> providePresenterProvider;

      private NewsFragmentSubcomponentImpl(NewsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final NewsFragmentSubcomponentBuilder builder) {
        // The router is built on the hosting MainActivity.
        this.newsRouterProvider =
            NewsRouter_Factory.create(MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) newsRouterProvider);
        // The interactor takes the host activity and the app-wide WordPress API.
        this.newsInteractorProvider =
            NewsInteractor_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providesWordPressApiProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) newsInteractorProvider);
        // The seed must be wrapped before the presenter factory below, which reads
        // provideViewProvider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The router comes first among the presenter's six inputs, followed by title view,
        // interactor, fragment view, scheduler and error parser.
        this.newsPresenterProvider =
            NewsPresenter_Factory.create(
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                provideInteractorProvider,
                provideViewProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) newsPresenterProvider);
      }

      @Override
      public void inject(NewsFragment instance) {
        injectNewsFragment(instance);
      }

      /**
       * Only the presenter is set beyond the three base members.
       */
      private NewsFragment injectNewsFragment(NewsFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        NewsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * TeamStandingsFragment graph. The router has no inputs and no unwrapped factory field, and
     * the interactor reads the host activity and the scores API.
     */
    private final class TeamStandingsFragmentSubcomponentImpl
        implements TeamStandingsFragmentSubcomponent {
      private Provider<TeamStandingsFragment> seedInstanceProvider;

      private Provider<TeamStandingsContract.View> provideViewProvider;

      private TeamStandingsInteractor_Factory teamStandingsInteractorProvider;

      private Provider<TeamStandingsContract.Interactor> provideInteractorProvider;

      private Provider<TeamStandingsContract.Router> provideRouterProvider;

      private TeamStandingsPresenter_Factory teamStandingsPresenterProvider;

      private Provider<TeamStandingsContract.Presenter> providePresenterProvider;

      private TeamStandingsFragmentSubcomponentImpl(TeamStandingsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TeamStandingsFragmentSubcomponentBuilder builder) {
        // The interactor is assigned before the seed because it takes the activity seed, not this
        // fragment.
        this.teamStandingsInteractorProvider =
            TeamStandingsInteractor_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providesScoresApiProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) teamStandingsInteractorProvider);
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The router factory takes no inputs. DoubleCheck still limits it to one router per
        // fragment subcomponent.
        this.provideRouterProvider =
            DoubleCheck.provider(
                (Provider) TeamStandingsRouter_Factory.create());
        // The presenter has six inputs in the same order as the score presenter's: interactor,
        // view, router, title view, error parser and scheduler.
        this.teamStandingsPresenterProvider =
            TeamStandingsPresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) teamStandingsPresenterProvider);
      }

      @Override
      public void inject(TeamStandingsFragment instance) {
        injectTeamStandingsFragment(instance);
      }

      /**
       * Sets the base members and the presenter only.
       */
      private TeamStandingsFragment injectTeamStandingsFragment(TeamStandingsFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        TeamStandingsFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * TeamScoreFragment graph. The interactor takes only the scores API, and the router is bound
     * to MainActivity.
     */
    private final class TeamScoreFragmentSubcomponentImpl
        implements TeamScoreFragmentSubcomponent {
      private Provider<TeamScoreFragment> seedInstanceProvider;

      private Provider<TeamScoreContract.View> provideViewProvider;

      private TeamScoreInteractor_Factory teamScoreInteractorProvider;

      private Provider<TeamScoreContract.Interactor> provideInteractorProvider;

      private TeamScoreRouter_Factory teamScoreRouterProvider;

      private Provider<TeamScoreContract.Router> provideRouterProvider;

      private TeamScorePresenter_Factory teamScorePresenterProvider;

      private Provider<TeamScoreContract.Presenter> providePresenterProvider;

      private TeamScoreFragmentSubcomponentImpl(TeamScoreFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TeamScoreFragmentSubcomponentBuilder builder) {
        // The team-score interactor takes no activity, unlike the score and standings interactors.
        this.teamScoreInteractorProvider =
            TeamScoreInteractor_Factory.create(
                DaggerApplicationComponent.this.providesScoresApiProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) teamScoreInteractorProvider);
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The router is built on the hosting MainActivity seed.
        this.teamScoreRouterProvider =
            TeamScoreRouter_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) teamScoreRouterProvider);
        this.teamScorePresenterProvider =
            TeamScorePresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) teamScorePresenterProvider);
      }

      @Override
      public void inject(TeamScoreFragment instance) {
        injectTeamScoreFragment(instance);
      }

      /**
       * Sets the base members and the presenter only.
       */
      private TeamScoreFragment injectTeamScoreFragment(TeamScoreFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        TeamScoreFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * ScoreDetailsFragment graph. The interactor reads the host activity and the scores API, and
     * the router takes no inputs.
     */
    private final class ScoreDetailsFragmentSubcomponentImpl
        implements ScoreDetailsFragmentSubcomponent {
      private Provider<ScoreDetailsFragment> seedInstanceProvider;

      private Provider<ScoreDetailsContract.View> provideViewProvider;

      private ScoreDetailsInteractor_Factory scoreDetailsInteractorProvider;

      private Provider<ScoreDetailsContract.Interactor> provideInteractorProvider;

      private Provider<ScoreDetailsContract.Router> provideRouterProvider;

      private ScoreDetailsPresenter_Factory scoreDetailsPresenterProvider;

      private Provider<ScoreDetailsContract.Presenter> providePresenterProvider;

      private ScoreDetailsFragmentSubcomponentImpl(ScoreDetailsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScoreDetailsFragmentSubcomponentBuilder builder) {
        // The interactor comes before the seed because it depends on the activity seed only.
        this.scoreDetailsInteractorProvider =
            ScoreDetailsInteractor_Factory.create(
                MainActivitySubcomponentImpl.this.seedInstanceProvider,
                DaggerApplicationComponent.this.providesScoresApiProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) scoreDetailsInteractorProvider);
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The router is built with no inputs and is cached per fragment subcomponent.
        this.provideRouterProvider =
            DoubleCheck.provider(
                (Provider) ScoreDetailsRouter_Factory.create());
        this.scoreDetailsPresenterProvider =
            ScoreDetailsPresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) scoreDetailsPresenterProvider);
      }

      @Override
      public void inject(ScoreDetailsFragment instance) {
        injectScoreDetailsFragment(instance);
      }

      /**
       * Sets the base members and the presenter only.
       */
      private ScoreDetailsFragment injectScoreDetailsFragment(ScoreDetailsFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        ScoreDetailsFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * ScoreTeamFragment graph. The interactor and router take no inputs, and unlike most
     * presenters here this one gets no error parser or scheduler.
     */
    private final class ScoreTeamFragmentSubcomponentImpl
        implements ScoreTeamFragmentSubcomponent {
      private Provider<ScoreTeamFragment> seedInstanceProvider;

      private Provider<ScoreTeamContract.View> provideViewProvider;

      private Provider<ScoreTeamContract.Interactor> provideInteractorProvider;

      private Provider<ScoreTeamContract.Router> provideRouterProvider;

      private ScoreTeamPresenter_Factory scoreTeamPresenterProvider;

      private Provider<ScoreTeamContract.Presenter> providePresenterProvider;

      private ScoreTeamFragmentSubcomponentImpl(ScoreTeamFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScoreTeamFragmentSubcomponentBuilder builder) {
        // The interactor factory takes no inputs, so the interactor is created without any
        // app-wide API.
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) ScoreTeamInteractor_Factory.create());
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider(
                (Provider) ScoreTeamRouter_Factory.create());
        // Four inputs: interactor, fragment view, router and MainActivity's title view.
        this.scoreTeamPresenterProvider =
            ScoreTeamPresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                MainActivitySubcomponentImpl.this.provideTitleViewProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) scoreTeamPresenterProvider);
      }

      @Override
      public void inject(ScoreTeamFragment instance) {
        injectScoreTeamFragment(instance);
      }

      /**
       * Sets analytics besides the presenter and base members.
       */
      private ScoreTeamFragment injectScoreTeamFragment(ScoreTeamFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MainActivitySubcomponentImpl.this.dialogProvider.get());
        ScoreTeamFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        ScoreTeamFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Activity graph for AuthenticationActivity with one fragment type. It owns a per-activity
   * permissions helper and dialog provider that the fragment reuses.
   */
  private final class AuthenticationActivitySubcomponentImpl
      implements AuthenticationActivitySubcomponent {
    private Provider<AuthenticationActivity> seedInstanceProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<PermissionsProvider> permissionsProvider;

    private Provider<DialogProvider> dialogProvider;

    private Provider<AuthenticationFragmentSubcomponent.Builder>
        authenticationFragmentSubcomponentBuilderProvider;

    private AuthenticationActivitySubcomponentImpl(AuthenticationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A single entry. Only AuthenticationFragment can be injected through this activity's
     * injector.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(AuthenticationFragment.class, (Provider) authenticationFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The dialog provider's place is free, but permissionsProvider must follow
     * provideActivityProvider, which must follow the seed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationActivitySubcomponentBuilder builder) {
      this.authenticationFragmentSubcomponentBuilderProvider =
          new Provider<AuthenticationFragmentSubcomponent.Builder>() {
            @Override
            public AuthenticationFragmentSubcomponent.Builder get() {
              return new AuthenticationFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
      // The seeded activity typed as Activity. The raw cast holds because AuthenticationActivity
      // is a key in the Activity map.
      this.provideActivityProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      this.permissionsProvider =
          DoubleCheck.provider(PermissionsProvider_Factory.create(provideActivityProvider));
    }

    @Override
    public void inject(AuthenticationActivity instance) {
      injectAuthenticationActivity(instance);
    }

    /**
     * Sets the three BaseActivity members. The permissions helper and dialog provider are not
     * injected into the activity, only used by its fragment.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      return instance;
    }

    /**
     * Fragment builder with the usual contract: seed first, then build(), which throws when no
     * seed was given.
     */
    private final class AuthenticationFragmentSubcomponentBuilder
        extends AuthenticationFragmentSubcomponent.Builder {
      private AuthenticationFragment seedInstance;

      @Override
      public AuthenticationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AuthenticationFragment.class.getCanonicalName() + " must be set");
        }
        return new AuthenticationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthenticationFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * AuthenticationFragment graph. Its presenter and the fragment itself share the activity's
     * permissions helper.
     */
    private final class AuthenticationFragmentSubcomponentImpl
        implements AuthenticationFragmentSubcomponent {
      private Provider<AuthenticationFragment> seedInstanceProvider;

      private Provider<AuthenticationContract.View> provideViewProvider;

      private Provider<AuthenticationContract.Interactor> provideInteractorProvider;

      private AuthenticationRouter_Factory authenticationRouterProvider;

      private Provider<AuthenticationContract.Router> provideRouterProvider;

      private AuthenticationPresenter_Factory authenticationPresenterProvider;

      private Provider<AuthenticationContract.Presenter> providePresenterProvider;

      private AuthenticationFragmentSubcomponentImpl(AuthenticationFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AuthenticationFragmentSubcomponentBuilder builder) {
        // The interactor factory takes no inputs. Wrapping it yields one interactor per fragment
        // subcomponent.
        this.provideInteractorProvider =
            DoubleCheck.provider(
                (Provider) AuthenticationInteractor_Factory.create());
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The router is bound to the hosting AuthenticationActivity seed.
        this.authenticationRouterProvider =
            AuthenticationRouter_Factory.create(
                AuthenticationActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) authenticationRouterProvider);
        // The presenter takes interactor, view, router, preferences, error parser, scheduler and
        // the activity's permissions helper, in that order.
        this.authenticationPresenterProvider =
            AuthenticationPresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                DaggerApplicationComponent.this.providePreferenceProvider,
                DaggerApplicationComponent.this.provideErrorParserProvider,
                DaggerApplicationComponent.this.provideAppSchedulerProvider,
                AuthenticationActivitySubcomponentImpl.this.permissionsProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) authenticationPresenterProvider);
      }

      @Override
      public void inject(AuthenticationFragment instance) {
        injectAuthenticationFragment(instance);
      }

      /**
       * Sets seven members. The PermissionsProvider given to the fragment is the same cached
       * object its presenter got, since both read the activity-level provider.
       */
      private AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            AuthenticationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, AuthenticationActivitySubcomponentImpl.this.dialogProvider.get());
        AuthenticationFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        AuthenticationFragment_MembersInjector.injectPermissionsProvider(
            instance, AuthenticationActivitySubcomponentImpl.this.permissionsProvider.get());
        AuthenticationFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        AuthenticationFragment_MembersInjector.injectAppConfig(
            instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
        return instance;
      }
    }
  }

  /**
   * Activity graph for MvpdPickerActivity. It has its own presenter and one injectable fragment
   * type, NonPremiumMvpdFragment.
   */
  private final class MvpdPickerActivitySubcomponentImpl
      implements MvpdPickerActivitySubcomponent {
    private Provider<MvpdPickerActivity> seedInstanceProvider;

    private Provider<MvpdPickerContract.View> provideMainViewProvider;

    private Provider<MvpdPickerRouter> mvpdPickerRouterProvider;

    private Provider<MvpdPickerInteractor> mvpdPickerInteractorProvider;

    private Provider<MvpdPickerPresenter> mvpdPickerPresenterProvider;

    private Provider<DialogProvider> dialogProvider;

    private Provider<NonPremiumMvpdFragmentSubcomponent.Builder>
        nonPremiumMvpdFragmentSubcomponentBuilderProvider;

    private MvpdPickerActivitySubcomponentImpl(MvpdPickerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // A single entry, keyed by NonPremiumMvpdFragment.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              NonPremiumMvpdFragment.class, (Provider) nonPremiumMvpdFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The seed is assigned before the view, router and presenter that depend on it. The dialog
     * provider has no inputs and comes last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MvpdPickerActivitySubcomponentBuilder builder) {
      this.nonPremiumMvpdFragmentSubcomponentBuilderProvider =
          new Provider<NonPremiumMvpdFragmentSubcomponent.Builder>() {
            @Override
            public NonPremiumMvpdFragmentSubcomponent.Builder get() {
              return new NonPremiumMvpdFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideMainViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      // The router is cached per activity and built on the seeded MvpdPickerActivity.
      this.mvpdPickerRouterProvider =
          DoubleCheck.provider(MvpdPickerRouter_Factory.create(seedInstanceProvider));
      // The activity's interactor combines the app-wide MVPD list with VideoAuth.
      this.mvpdPickerInteractorProvider =
          DoubleCheck.provider(
              MvpdPickerInteractor_Factory.create(
                  DaggerApplicationComponent.this.provideMvpdListProvider,
                  DaggerApplicationComponent.this.providesAuthProvider));
      // The presenter takes three inputs: the activity as view, then router and interactor. The
      // raw casts adapt the concrete-type providers.
      this.mvpdPickerPresenterProvider =
          DoubleCheck.provider(
              MvpdPickerPresenter_Factory.create(
                  provideMainViewProvider,
                  (Provider) mvpdPickerRouterProvider,
                  (Provider) mvpdPickerInteractorProvider));
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public void inject(MvpdPickerActivity instance) {
      injectMvpdPickerActivity(instance);
    }

    /**
     * Fills the base members and the presenter. The dialog provider is not injected into the
     * activity, only into its fragment.
     */
    private MvpdPickerActivity injectMvpdPickerActivity(MvpdPickerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      MvpdPickerActivity_MembersInjector.injectPresenter(
          instance, mvpdPickerPresenterProvider.get());
      return instance;
    }

    /**
     * Fragment builder. It rejects a null seed immediately and a missing seed at build().
     */
    private final class NonPremiumMvpdFragmentSubcomponentBuilder
        extends NonPremiumMvpdFragmentSubcomponent.Builder {
      private NonPremiumMvpdFragment seedInstance;

      @Override
      public NonPremiumMvpdFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NonPremiumMvpdFragment.class.getCanonicalName() + " must be set");
        }
        return new NonPremiumMvpdFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NonPremiumMvpdFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * NonPremiumMvpdFragment graph. Its interactor reads the same MVPD list and VideoAuth as the
     * activity's interactor, but it is a separate object cached per fragment subcomponent.
     */
    private final class NonPremiumMvpdFragmentSubcomponentImpl
        implements NonPremiumMvpdFragmentSubcomponent {
      private Provider<NonPremiumMvpdFragment> seedInstanceProvider;

      private Provider<NonPremiumMvpdContract.View> provideViewProvider;

      private NonPremiumMvpdInteractor_Factory nonPremiumMvpdInteractorProvider;

      private Provider<NonPremiumMvpdContract.Interactor> provideInteractorProvider;

      private NonPremiumMvpdRouter_Factory nonPremiumMvpdRouterProvider;

      private Provider<NonPremiumMvpdContract.Router> provideRouterProvider;

      private NonPremiumMvpdPresenter_Factory nonPremiumMvpdPresenterProvider;

      private Provider<NonPremiumMvpdContract.Presenter> providePresenterProvider;

      private NonPremiumMvpdFragmentSubcomponentImpl(NonPremiumMvpdFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final NonPremiumMvpdFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The fragment interactor is built from the app-wide MVPD list and VideoAuth.
        this.nonPremiumMvpdInteractorProvider =
            NonPremiumMvpdInteractor_Factory.create(
                DaggerApplicationComponent.this.provideMvpdListProvider,
                DaggerApplicationComponent.this.providesAuthProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) nonPremiumMvpdInteractorProvider);
        // The router is bound to the hosting MvpdPickerActivity, not to the fragment.
        this.nonPremiumMvpdRouterProvider =
            NonPremiumMvpdRouter_Factory.create(
                MvpdPickerActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) nonPremiumMvpdRouterProvider);
        // The presenter takes three inputs: view, interactor and router.
        this.nonPremiumMvpdPresenterProvider =
            NonPremiumMvpdPresenter_Factory.create(
                provideViewProvider, provideInteractorProvider, provideRouterProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) nonPremiumMvpdPresenterProvider);
      }

      @Override
      public void inject(NonPremiumMvpdFragment instance) {
        injectNonPremiumMvpdFragment(instance);
      }

      /**
       * Sets the base members and the presenter.
       */
      private NonPremiumMvpdFragment injectNonPremiumMvpdFragment(NonPremiumMvpdFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, MvpdPickerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, MvpdPickerActivitySubcomponentImpl.this.dialogProvider.get());
        NonPremiumMvpdFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * MediaPlayerActivity graph. It has no fragment map and no BaseActivity members, and its
   * inject() sets only the presenter, Nielsen and the Adobe tracker.
   */
  private final class MediaPlayerActivitySubcomponentImpl
      implements MediaPlayerActivitySubcomponent {
    private Provider<MediaPlayerActivity> seedInstanceProvider;

    private Provider<MediaPlayerContract.View> provideMainViewProvider;

    private Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

    private MediaPlayerRouter_Factory mediaPlayerRouterProvider;

    private Provider<MediaPlayerContract.Router> provideRouterProvider;

    private Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider;

    private MediaPlayerActivitySubcomponentImpl(MediaPlayerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MediaPlayerActivitySubcomponentBuilder builder) {
      // The seed is wrapped first, since the view, router and presenter all derive from it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideMainViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      // Six app-wide providers feed the player interactor: VideoAuth, next recommendations,
      // video-complete update, continuous playback, video search and the TV schedule API.
      this.mediaPlayerInteractorProvider =
          DoubleCheck.provider(
              MediaPlayerInteractor_Factory.create(
                  DaggerApplicationComponent.this.providesAuthProvider,
                  DaggerApplicationComponent.this.providesForIrisNextRecommendationsProvider,
                  DaggerApplicationComponent.this.providesForIrisTvVideoCompleteUpdateProvider,
                  DaggerApplicationComponent.this.providesForContinuousPlaybackProvider,
                  DaggerApplicationComponent.this.providesBrightcoveCMSSearchApiProvider,
                  DaggerApplicationComponent.this.providesTvScheduleApiProvider));
      // The router factory is kept unwrapped only to be wrapped on the next statement, which gives
      // one router per activity subcomponent.
      this.mediaPlayerRouterProvider = MediaPlayerRouter_Factory.create(seedInstanceProvider);
      this.provideRouterProvider =
          DoubleCheck.provider((Provider) mediaPlayerRouterProvider);
      // Eight inputs. The activity appears as view and again as the final seed argument, while AEP
      // analytics, the uncached repository provider, VideoAuth and the scheduler come from the
      // outer component.
      this.mediaPlayerPresenterProvider =
          DoubleCheck.provider(
              MediaPlayerPresenter_Factory.create(
                  provideMainViewProvider,
                  (Provider) mediaPlayerInteractorProvider,
                  provideRouterProvider,
                  DaggerApplicationComponent.this.provideAEPAnalyticsProvider,
                  DaggerApplicationComponent.this.userModelRepoProvider,
                  DaggerApplicationComponent.this.providesAuthProvider,
                  DaggerApplicationComponent.this.provideAppSchedulerProvider,
                  seedInstanceProvider));
    }

    @Override
    public void inject(MediaPlayerActivity instance) {
      injectMediaPlayerActivity(instance);
    }

    /**
     * The presenter's get() here first creates it, along with the interactor and router.
     */
    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      MediaPlayerActivity_MembersInjector.injectPresenter(
          instance, mediaPlayerPresenterProvider.get());
      MediaPlayerActivity_MembersInjector.injectNielsenProvider(
          instance, DaggerApplicationComponent.this.provideNielsenProvider.get());
      MediaPlayerActivity_MembersInjector.injectAdobeMediaAnalyticsTracker(
          instance, DaggerApplicationComponent.this.providesAdobeMediaAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Activity graph for FavoritesActivity. Its presenter lives at activity level, and
   * FavoritesFragment and FavoritePickFragment receive that same cached presenter instead of
   * having their own.
   */
  private final class FavoritesActivitySubcomponentImpl implements FavoritesActivitySubcomponent {
    /**
     * The raw seeded activity, kept so FavoritesFragment can receive it directly. It is the same
     * object seedInstanceProvider returns.
     */
    private FavoritesActivity seedInstance;

    private Provider<FavoritesActivity> seedInstanceProvider;

    private Provider<DialogProvider> dialogProvider;

    private FavoritesInteractor_Factory favoritesInteractorProvider;

    private Provider<FavoritesContract.Interactor> provideInteractorProvider;

    private FavoritesRouter_Factory favoritesRouterProvider;

    private Provider<FavoritesContract.Router> provideRouterProvider;

    private FavoritesPresenter_Factory favoritesPresenterProvider;

    private Provider<FavoritesContract.Presenter> providePresenterProvider;

    private Provider<FavoritesFragmentSubcomponent.Builder>
        favoritesFragmentSubcomponentBuilderProvider;

    private Provider<FavoritesPickFragmentSubcomponent.Builder>
        favoritesPickFragmentSubcomponentBuilderProvider;

    private Provider<FavoritesSelectFragmentSubcomponent.Builder>
        favoritesSelectFragmentSubcomponentBuilderProvider;

    private FavoritesActivitySubcomponentImpl(FavoritesActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Three fragment classes keyed to their builder providers. Note that FavoritesPick and
      // FavoritesSelect builders serve FavoritePickFragment and FavoriteSelectFragment.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentBuilderProvider)
          .put(FavoritePickFragment.class, (Provider) favoritesPickFragmentSubcomponentBuilderProvider)
          .put(
              FavoriteSelectFragment.class, (Provider) favoritesSelectFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The presenter chain needs the interactor and router assigned first. The dialog provider has
     * no inputs and comes last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FavoritesActivitySubcomponentBuilder builder) {
      this.favoritesFragmentSubcomponentBuilderProvider =
          new Provider<FavoritesFragmentSubcomponent.Builder>() {
            @Override
            public FavoritesFragmentSubcomponent.Builder get() {
              return new FavoritesFragmentSubcomponentBuilder();
            }
          };
      this.favoritesPickFragmentSubcomponentBuilderProvider =
          new Provider<FavoritesPickFragmentSubcomponent.Builder>() {
            @Override
            public FavoritesPickFragmentSubcomponent.Builder get() {
              return new FavoritesPickFragmentSubcomponentBuilder();
            }
          };
      this.favoritesSelectFragmentSubcomponentBuilderProvider =
          new Provider<FavoritesSelectFragmentSubcomponent.Builder>() {
            @Override
            public FavoritesSelectFragmentSubcomponent.Builder get() {
              return new FavoritesSelectFragmentSubcomponentBuilder();
            }
          };
      // Both the raw field and the provider come from builder.seedInstance, which build() has
      // already checked for null.
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The interactor takes the activity and the app-wide watch-purge API.
      this.favoritesInteractorProvider =
          FavoritesInteractor_Factory.create(
              seedInstanceProvider, DaggerApplicationComponent.this.postWatchPurgeProvider);
      this.provideInteractorProvider =
          DoubleCheck.provider((Provider) favoritesInteractorProvider);
      this.favoritesRouterProvider = FavoritesRouter_Factory.create(seedInstanceProvider);
      this.provideRouterProvider = DoubleCheck.provider((Provider) favoritesRouterProvider);
      // The presenter has no view input, only interactor, router, scheduler, error parser and
      // preferences.
      this.favoritesPresenterProvider =
          FavoritesPresenter_Factory.create(
              provideInteractorProvider,
              provideRouterProvider,
              DaggerApplicationComponent.this.provideAppSchedulerProvider,
              DaggerApplicationComponent.this.provideErrorParserProvider,
              DaggerApplicationComponent.this.providePreferenceProvider);
      this.providePresenterProvider =
          DoubleCheck.provider((Provider) favoritesPresenterProvider);
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public void inject(FavoritesActivity instance) {
      injectFavoritesActivity(instance);
    }

    /**
     * Sets preferences and the presenter after the base members. The presenter created here is
     * reused by later fragment injections in this activity.
     */
    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      FavoritesActivity_MembersInjector.injectPreferencesProvider(
          instance, DaggerApplicationComponent.this.providePreferenceProvider.get());
      FavoritesActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }

    /**
     * Fragment builder. Its subcomponent discards the seed after the null check.
     */
    private final class FavoritesFragmentSubcomponentBuilder
        extends FavoritesFragmentSubcomponent.Builder {
      private FavoritesFragment seedInstance;

      @Override
      public FavoritesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FavoritesFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoritesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FavoritesFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class FavoritesPickFragmentSubcomponentBuilder
        extends FavoritesPickFragmentSubcomponent.Builder {
      private FavoritePickFragment seedInstance;

      @Override
      public FavoritesPickFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FavoritePickFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoritesPickFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FavoritePickFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class FavoritesSelectFragmentSubcomponentBuilder
        extends FavoritesSelectFragmentSubcomponent.Builder {
      private FavoriteSelectFragment seedInstance;

      @Override
      public FavoritesSelectFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FavoriteSelectFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoritesSelectFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FavoriteSelectFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Keeps no providers of its own. It pulls the presenter and the activity from the enclosing
     * subcomponent.
     */
    private final class FavoritesFragmentSubcomponentImpl
        implements FavoritesFragmentSubcomponent {
      private FavoritesFragmentSubcomponentImpl(FavoritesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FavoritesFragment instance) {
        injectFavoritesFragment(instance);
      }

      private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, FavoritesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, FavoritesActivitySubcomponentImpl.this.dialogProvider.get());
        FavoritesFragment_MembersInjector.injectPresenter(
            instance, FavoritesActivitySubcomponentImpl.this.providePresenterProvider.get());
        // This is the raw activity field, not a provider, so the fragment gets exactly the
        // activity this subcomponent was seeded with.
        FavoritesFragment_MembersInjector.injectFavoritesActivity(
            instance, FavoritesActivitySubcomponentImpl.this.seedInstance);
        return instance;
      }
    }

    /**
     * Keeps no providers. It shares the activity-level presenter and adds the app-wide
     * preferences.
     */
    private final class FavoritesPickFragmentSubcomponentImpl
        implements FavoritesPickFragmentSubcomponent {
      private FavoritesPickFragmentSubcomponentImpl(FavoritesPickFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FavoritePickFragment instance) {
        injectFavoritePickFragment(instance);
      }

      private FavoritePickFragment injectFavoritePickFragment(FavoritePickFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, FavoritesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, FavoritesActivitySubcomponentImpl.this.dialogProvider.get());
        FavoritePickFragment_MembersInjector.injectPresenter(
            instance, FavoritesActivitySubcomponentImpl.this.providePresenterProvider.get());
        FavoritePickFragment_MembersInjector.injectPreferencesProvider(
            instance, DaggerApplicationComponent.this.providePreferenceProvider.get());
        return instance;
      }
    }

    /**
     * Sets only the three BaseFragment members. Nothing specific to FavoriteSelectFragment is
     * injected.
     */
    private final class FavoritesSelectFragmentSubcomponentImpl
        implements FavoritesSelectFragmentSubcomponent {
      private FavoritesSelectFragmentSubcomponentImpl(FavoritesSelectFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FavoriteSelectFragment instance) {
        injectFavoriteSelectFragment(instance);
      }

      private FavoriteSelectFragment injectFavoriteSelectFragment(FavoriteSelectFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance, FavoritesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, FavoritesActivitySubcomponentImpl.this.dialogProvider.get());
        return instance;
      }
    }
  }

  /**
   * ManageAccountActivity graph, with SignOutFragment as its single injectable fragment.
   */
  private final class ManageAccountActivitySubcomponentImpl
      implements ManageAccountActivitySubcomponent {
    private Provider<ManageAccountActivity> seedInstanceProvider;

    private Provider<ManageAccountContract.MainView> provideMainViewProvider;

    private Provider<ManageAccountRouter> manageAccountRouterProvider;

    private Provider<ManageAccountPresenter> manageAccountPresenterProvider;

    private Provider<DialogProvider> dialogProvider;

    private Provider<SignOutFragmentSubcomponent.Builder> signOutFragmentSubcomponentBuilderProvider;

    private ManageAccountActivitySubcomponentImpl(ManageAccountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(SignOutFragment.class, (Provider) signOutFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManageAccountActivitySubcomponentBuilder builder) {
      this.signOutFragmentSubcomponentBuilderProvider =
          new Provider<SignOutFragmentSubcomponent.Builder>() {
            @Override
            public SignOutFragmentSubcomponent.Builder get() {
              return new SignOutFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The router is assigned before the view provider, and the presenter, which needs both,
      // follows them.
      this.manageAccountRouterProvider =
          DoubleCheck.provider(
              ManageAccountRouter_Factory.create(seedInstanceProvider));
      this.provideMainViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      // The presenter takes only the router and the activity as main view.
      this.manageAccountPresenterProvider =
          DoubleCheck.provider(
              ManageAccountPresenter_Factory.create(
                  (Provider) manageAccountRouterProvider, provideMainViewProvider));
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public void inject(ManageAccountActivity instance) {
      injectManageAccountActivity(instance);
    }

    /**
     * Sets the base members, presenter, AppConfig and analytics.
     */
    private ManageAccountActivity injectManageAccountActivity(ManageAccountActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      ManageAccountActivity_MembersInjector.injectPresenter(
          instance, manageAccountPresenterProvider.get());
      ManageAccountActivity_MembersInjector.injectAppConfig(
          instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
      ManageAccountActivity_MembersInjector.injectAnalyticsProvider(
          instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Fragment builder with the usual null checks.
     */
    private final class SignOutFragmentSubcomponentBuilder
        extends SignOutFragmentSubcomponent.Builder {
      private SignOutFragment seedInstance;

      @Override
      public SignOutFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignOutFragment.class.getCanonicalName() + " must be set");
        }
        return new SignOutFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignOutFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * SignOutFragment graph. Its interactor and router both take the hosting
     * ManageAccountActivity, and its presenter adds the app-wide preferences.
     */
    private final class SignOutFragmentSubcomponentImpl
        implements SignOutFragmentSubcomponent {
      private Provider<SignOutFragment> seedInstanceProvider;

      private Provider<SignOutContract.View> provideViewProvider;

      private SignOutInteractor_Factory signOutInteractorProvider;

      private Provider<SignOutContract.Interactor> provideInteractorProvider;

      private SignOutRouter_Factory signOutRouterProvider;

      private Provider<SignOutContract.Router> provideRouterProvider;

      private SignOutPresenter_Factory signOutPresenterProvider;

      private Provider<SignOutContract.Presenter> providePresenterProvider;

      private SignOutFragmentSubcomponentImpl(SignOutFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SignOutFragmentSubcomponentBuilder builder) {
        // The interactor is built before the seed because it takes the activity seed.
        this.signOutInteractorProvider =
            SignOutInteractor_Factory.create(
                ManageAccountActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) signOutInteractorProvider);
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        this.signOutRouterProvider =
            SignOutRouter_Factory.create(
                ManageAccountActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) signOutRouterProvider);
        // Four inputs: interactor, fragment view, router and preferences.
        this.signOutPresenterProvider =
            SignOutPresenter_Factory.create(
                provideInteractorProvider,
                provideViewProvider,
                provideRouterProvider,
                DaggerApplicationComponent.this.providePreferenceProvider);
        this.providePresenterProvider =
            DoubleCheck.provider((Provider) signOutPresenterProvider);
      }

      @Override
      public void inject(SignOutFragment instance) {
        injectSignOutFragment(instance);
      }

      /**
       * Sets seven members. Preferences go into the presenter and directly into the fragment as
       * the same cached object.
       */
      private SignOutFragment injectSignOutFragment(SignOutFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            ManageAccountActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, ManageAccountActivitySubcomponentImpl.this.dialogProvider.get());
        SignOutFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        SignOutFragment_MembersInjector.injectPreferencesProvider(
            instance, DaggerApplicationComponent.this.providePreferenceProvider.get());
        SignOutFragment_MembersInjector.injectAppConfig(
            instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
        SignOutFragment_MembersInjector.injectAnalyticsProvider(
            instance, DaggerApplicationComponent.this.provideAnalyticsProvider.get());
        return instance;
      }
    }
  }

  /**
   * ManageTVProviderActivity graph, with TVProviderFragment as its single injectable fragment.
   */
  private final class ManageTVProviderActivitySubcomponentImpl
      implements ManageTVProviderActivitySubcomponent {
    private Provider<ManageTVProviderActivity> seedInstanceProvider;

    private Provider<ManageTVProviderRouter> manageTVProviderRouterProvider;

    private Provider<ManageTVProviderContract.View> provideMainViewProvider;

    private Provider<ManageTVProviderInteractor> manageTVProviderInteractorProvider;

    private Provider<ManageTVProviderPresenter> manageTVProviderPresenterProvider;

    private Provider<DialogProvider> dialogProvider;

    private Provider<TVProviderFragmentSubcomponent.Builder>
        tVProviderFragmentSubcomponentBuilderProvider;

    private ManageTVProviderActivitySubcomponentImpl(
        ManageTVProviderActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(TVProviderFragment.class, (Provider) tVProviderFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManageTVProviderActivitySubcomponentBuilder builder) {
      this.tVProviderFragmentSubcomponentBuilderProvider =
          new Provider<TVProviderFragmentSubcomponent.Builder>() {
            @Override
            public TVProviderFragmentSubcomponent.Builder get() {
              return new TVProviderFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The router is built on the seeded activity and cached per activity.
      this.manageTVProviderRouterProvider =
          DoubleCheck.provider(ManageTVProviderRouter_Factory.create(seedInstanceProvider));
      this.provideMainViewProvider =
          DoubleCheck.provider((Provider) seedInstanceProvider);
      // The interactor factory takes no inputs and is cached per activity.
      this.manageTVProviderInteractorProvider =
          DoubleCheck.provider(ManageTVProviderInteractor_Factory.create());
      // The presenter takes three inputs: the activity as view, router and interactor.
      this.manageTVProviderPresenterProvider =
          DoubleCheck.provider(
              ManageTVProviderPresenter_Factory.create(
                  provideMainViewProvider,
                  (Provider) manageTVProviderRouterProvider,
                  (Provider) manageTVProviderInteractorProvider));
      this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
    }

    @Override
    public void inject(ManageTVProviderActivity instance) {
      injectManageTVProviderActivity(instance);
    }

    /**
     * Sets the base members, presenter and AppConfig.
     */
    private ManageTVProviderActivity injectManageTVProviderActivity(
        ManageTVProviderActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.provideStringProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerApplicationComponent.this.provideAppSchedulerProvider.get());
      ManageTVProviderActivity_MembersInjector.injectPresenter(
          instance, manageTVProviderPresenterProvider.get());
      ManageTVProviderActivity_MembersInjector.injectAppConfig(
          instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
      return instance;
    }

    /**
     * Fragment builder with the usual null checks.
     */
    private final class TVProviderFragmentSubcomponentBuilder
        extends TVProviderFragmentSubcomponent.Builder {
      private TVProviderFragment seedInstance;

      @Override
      public TVProviderFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TVProviderFragment.class.getCanonicalName() + " must be set");
        }
        return new TVProviderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TVProviderFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * TVProviderFragment graph. Its interactor wraps app-wide VideoAuth, and its router uses the
     * hosting ManageTVProviderActivity.
     */
    private final class TVProviderFragmentSubcomponentImpl
        implements TVProviderFragmentSubcomponent {
      private Provider<TVProviderFragment> seedInstanceProvider;

      private Provider<TVProviderContract.View> provideViewProvider;

      private TVProviderInteractor_Factory tVProviderInteractorProvider;

      private Provider<TVProviderContract.Interactor> provideInteractorProvider;

      private TVProviderRouter_Factory tVProviderRouterProvider;

      private Provider<TVProviderContract.Router> provideRouterProvider;

      private TVProviderPresenter_Factory tVProviderPresenterProvider;

      private Provider<TVProviderContract.Presenter> providePresenterProvider;

      private TVProviderFragmentSubcomponentImpl(TVProviderFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TVProviderFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideViewProvider =
            DoubleCheck.provider((Provider) seedInstanceProvider);
        // The fragment interactor depends on VideoAuth only.
        this.tVProviderInteractorProvider =
            TVProviderInteractor_Factory.create(
                DaggerApplicationComponent.this.providesAuthProvider);
        this.provideInteractorProvider =
            DoubleCheck.provider((Provider) tVProviderInteractorProvider);
        this.tVProviderRouterProvider =
            TVProviderRouter_Factory.create(
                ManageTVProviderActivitySubcomponentImpl.this.seedInstanceProvider);
        this.provideRouterProvider =
            DoubleCheck.provider((Provider) tVProviderRouterProvider);
        // Three inputs: view, interactor and router.
        this.tVProviderPresenterProvider =
            TVProviderPresenter_Factory.create(
                provideViewProvider, provideInteractorProvider, provideRouterProvider);
        this.providePresenterProvider = DoubleCheck.provider((Provider) tVProviderPresenterProvider);
      }

      @Override
      public void inject(TVProviderFragment instance) {
        injectTVProviderFragment(instance);
      }

      /**
       * Sets the base members, presenter and AppConfig.
       */
      private TVProviderFragment injectTVProviderFragment(TVProviderFragment instance) {
        BaseFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            ManageTVProviderActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectStringProvider(
            instance, DaggerApplicationComponent.this.provideStringProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(
            instance, ManageTVProviderActivitySubcomponentImpl.this.dialogProvider.get());
        TVProviderFragment_MembersInjector.injectPresenter(
            instance, providePresenterProvider.get());
        TVProviderFragment_MembersInjector.injectAppConfig(
            instance, DaggerApplicationComponent.this.provideAppConfigProvider.get());
        return instance;
      }
    }
  }

  /**
   * Keeps no providers. AccountLoginActivity gets a newly built UserModelRepo from
   * getUserModelRepo() at each injection, backed by the app-wide DAOs.
   */
  private final class AccountLoginSubComponentImpl implements AccountLoginSubComponent {
    private AccountLoginSubComponentImpl(AccountLoginSubComponentBuilder builder) {}

    @Override
    public void inject(AccountLoginActivity instance) {
      injectAccountLoginActivity(instance);
    }

    /**
     * Sets a single member, the user repository.
     */
    private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
      AccountLoginActivity_MembersInjector.injectUserRepo(
          instance, DaggerApplicationComponent.this.getUserModelRepo());
      return instance;
    }
  }

  /**
   * Keeps no providers and ignores its builder. Its activity receives a fresh repository per
   * injection.
   */
  private final class AccountConfirmEmailSubComponentImpl
      implements AccountConfirmEmailSubComponent {
    private AccountConfirmEmailSubComponentImpl(AccountConfirmEmailSubComponentBuilder builder) {}

    @Override
    public void inject(AccountConfirmEmailActivity instance) {
      injectAccountConfirmEmailActivity(instance);
    }

    /**
     * Sets a single member through getUserModelRepo().
     */
    private AccountConfirmEmailActivity injectAccountConfirmEmailActivity(
        AccountConfirmEmailActivity instance) {
      AccountConfirmEmailActivity_MembersInjector.injectUserModelRepo(
          instance, DaggerApplicationComponent.this.getUserModelRepo());
      return instance;
    }
  }

  /**
   * Collects the Application and holds the eight modules. No setters exist for the modules, so
   * build() always creates default instances of them.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private ApplicationModule applicationModule;

    private AnalyticsModule analyticsModule;

    private UtilityModule utilityModule;

    private DatabaseModule databaseModule;

    private Application application;

    private NetworkModule networkModule;

    private InterceptorModule interceptorModule;

    private AuthModule authModule;

    private ApiModule apiModule;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {}

    /**
     * Fills any null module with a new default, requires the Application, then constructs the
     * component, which runs initialize(). For builder().application(app).build(), all eight module
     * fields get defaults and the component is created. Calling build() again returns a second,
     * independent component with its own caches.
     */
    @Override
    public ApplicationComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (interceptorModule == null) {
        this.interceptorModule = new InterceptorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      // Without application(), build() throws IllegalStateException with the message
      // android.app.Application must be set.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null with a NullPointerException and returns this builder so calls can chain into
     * build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * The activity-level builders mirror the fragment builders. The providers in initialize()
   * produce one fresh builder per activity injection, seeded once and built once.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    /**
     * This check is the only guard against a missing seed, since the subcomponent reads
     * builder.seedInstance without checking it again.
     */
    @Override
    public SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so a null seed is caught here rather than
     * at build().
     */
    @Override
    public void seedInstance(SplashActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for MainActivity. Each build() creates a new MainActivitySubcomponentImpl with its own
   * per-activity caches.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for MvpdPickerActivity, with the same seed-then-build contract.
   */
  private final class MvpdPickerActivitySubcomponentBuilder
      extends MvpdPickerActivitySubcomponent.Builder {
    private MvpdPickerActivity seedInstance;

    @Override
    public MvpdPickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MvpdPickerActivity.class.getCanonicalName() + " must be set");
      }
      return new MvpdPickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MvpdPickerActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for AuthenticationActivity, with the same seed-then-build contract.
   */
  private final class AuthenticationActivitySubcomponentBuilder
      extends AuthenticationActivitySubcomponent.Builder {
    private AuthenticationActivity seedInstance;

    @Override
    public AuthenticationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthenticationActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for MediaPlayerActivity, with the same seed-then-build contract.
   */
  private final class MediaPlayerActivitySubcomponentBuilder
      extends MediaPlayerActivitySubcomponent.Builder {
    private MediaPlayerActivity seedInstance;

    @Override
    public MediaPlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MediaPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new MediaPlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediaPlayerActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ManageAccountActivity, with the same seed-then-build contract.
   */
  private final class ManageAccountActivitySubcomponentBuilder
      extends ManageAccountActivitySubcomponent.Builder {
    private ManageAccountActivity seedInstance;

    @Override
    public ManageAccountActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ManageAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new ManageAccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ManageAccountActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ManageTVProviderActivity, with the same seed-then-build contract.
   */
  private final class ManageTVProviderActivitySubcomponentBuilder
      extends ManageTVProviderActivitySubcomponent.Builder {
    private ManageTVProviderActivity seedInstance;

    @Override
    public ManageTVProviderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ManageTVProviderActivity.class.getCanonicalName() + " must be set");
      }
      return new ManageTVProviderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ManageTVProviderActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for FavoritesActivity. Its subcomponent copies the seed into both a raw field and a
   * provider.
   */
  private final class FavoritesActivitySubcomponentBuilder
      extends FavoritesActivitySubcomponent.Builder {
    private FavoritesActivity seedInstance;

    @Override
    public FavoritesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FavoritesActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoritesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoritesActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * The subcomponent built here never reads the seed, yet the null check in build() still applies.
   */
  private final class AccountLoginSubComponentBuilder extends AccountLoginSubComponent.Builder {
    private AccountLoginActivity seedInstance;

    @Override
    public AccountLoginSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountLoginSubComponentImpl(this);
    }

    @Override
    public void seedInstance(AccountLoginActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for AccountConfirmEmailActivity. As with account login, the seed is checked but not
   * used by the subcomponent.
   */
  private final class AccountConfirmEmailSubComponentBuilder
      extends AccountConfirmEmailSubComponent.Builder {
    private AccountConfirmEmailActivity seedInstance;

    @Override
    public AccountConfirmEmailSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountConfirmEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountConfirmEmailSubComponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException, the same guard every builder here applies.
     */
    @Override
    public void seedInstance(AccountConfirmEmailActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
