/*
 * Injects a BitmovinPlayerActivity. The constructor wraps the activity once and serves it through
 * two DoubleCheck providers to the player presenter factory. A cached PlayerFactory product, built
 * from app-level scheduling, user, schedule, video, authentication, HTTP-client and config
 * providers, is passed in as well. inject then reads the cached presenter twice, as the media
 * presenter and as the source behind a new PlaybackMetadataSource, and sets trackers, cast,
 * schedule and preference collaborators from the app component.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import analytics.AnalyticsTracker;
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import com.brideria.nesnplayer.ui.main.media.CastSessionManager;
import com.brideria.nesnplayer.ui.main.media.MediaController;
import app.schedule.TvScheduleService;
import dagger.android.AndroidInjector;
import app.media.player.MediaSourceProvider;
import playback.PlaybackMetadataSource;
import playback.PlayerFactory;
import playback.PlayerPresenterFactory;
import retrofit2.Retrofit;
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerContract;
import app.settings.AppPreferences;
import analytics2.BrazeTracker;

public final class BitmovinPlayerActivityInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public Provider activityProvider;
  public Provider playerProvider;
  public Provider eventProvider;
  public Provider configProvider;
  public Provider analyticsProvider;
  public PlayerPresenterFactory presenterInstance;
  public Provider controllerProvider;
  public Provider injectorProvider;

  public BitmovinPlayerActivityInjector(AppComponentImpl appComponentImpl, BitmovinPlayerActivity arg0Param) {
    this.appComponent = appComponentImpl;
    // This field is not cached itself, but InstanceFactory always returns the same activity
    // anyway.
    this.activityProvider = InstanceFactory.create(arg0Param);
    // playerProvider and eventProvider wrap the same activity, so the presenter factory receives
    // the activity in two roles.
    this.playerProvider = DoubleCheck.provider(activityProvider);
    this.eventProvider = DoubleCheck.provider(activityProvider);
    // The double cast lets apiClientBuilderFactory be passed where a provider of Retrofit.Builder
    // is expected, and DoubleCheck caches the PlayerFactory product for this injector.
    this.configProvider = DoubleCheck.provider(new PlayerFactory(appComponentImpl.scheduledJobProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.tvScheduleServiceProvider, appComponentImpl.videoApiProvider, appComponentImpl.authenticationApiProvider, (Provider<Retrofit.Builder>) (Provider) appComponentImpl.apiClientBuilderFactory, appComponentImpl.apiConfigProvider));
    // Kept as a plain field; one doubleCheck wrapper caches its result and serves both providers,
    // so the factory runs once.
    this.presenterInstance = new PlayerPresenterFactory(playerProvider, eventProvider, appComponentImpl.userModelRepoFactory, appComponentImpl.notificationHelperProvider, configProvider, appComponentImpl.scheduledWorkProvider, appComponentImpl.nielsenTrackerProvider, appComponentImpl.analyticsTrackerProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.apiConfigProvider, appComponentImpl.castSessionManagerProvider);
    // Built after the factory and its inputs are assigned, since DoubleCheck only keeps the
    // factory reference until the first get.
    this.controllerProvider = DoubleCheck.provider(presenterInstance);
    this.injectorProvider = controllerProvider;
  }

  @Override
  public final void inject(Object o) {
    BitmovinPlayerActivity instance = (BitmovinPlayerActivity) o;
    instance.adobeTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
    // The same cached object is later cast to MediaSourceProvider, so it must implement both types
    // or one of the casts throws ClassCastException.
    instance.mediaPresenter = (BitmovinPlayerContract) controllerProvider.get();
    instance.brazeTracker = (BrazeTracker) appComponent.notificationHelperProvider.get();
    instance.setCastSessionManager((CastSessionManager) appComponent.castSessionManagerProvider.get());
    instance.setTvScheduleProvider((TvScheduleService) appComponent.tvScheduleServiceProvider.get());
    // A new PlaybackMetadataSource is made on every inject call around the shared cached
    // presenter.
    instance.setVastBuilder(new PlaybackMetadataSource((MediaSourceProvider) injectorProvider.get()));
    instance.setPreferencesProvider((AppPreferences) appComponent.appPreferencesProvider.get());
  }
}
