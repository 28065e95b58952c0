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
import app.media.player.PlaybackMetadataHolder;
import playback.PlaybackMetadataSource;
import playback.PlayerFactory;
import playback.PlayerPresenterFactory;
import playback.PlayerProviderFactory;
import app.settings.AppPreferences;
import analytics2.BrazeTracker;

/**
 * Injects a BitmovinPlayerActivity; all cached providers live as long as this injector.
 */
public final class BitmovinPlayerActivityInjector implements AndroidInjector {
  public final AppComponentImpl appComponent;

  public InstanceFactory activityProvider;
  public Provider playerProvider;
  public Provider eventProvider;
  public Provider configProvider;
  public Provider analyticsProvider;
  public PlayerPresenterFactory presenterInstance;
  public Provider controllerProvider;
  public Provider injectorProvider;

  public BitmovinPlayerActivityInjector(AppComponentImpl appComponentImpl, BitmovinPlayerActivity arg0Param) {
    this.appComponent = appComponentImpl;
    this.activityProvider = InstanceFactory.create(arg0Param);
    // playerProvider and eventProvider both wrap the same activity instance, so both yield the
    // bound activity.
    this.playerProvider = DoubleCheck.provider(activityProvider);
    this.eventProvider = DoubleCheck.provider(activityProvider);
    this.configProvider = DoubleCheck.provider(new PlayerFactory(appComponentImpl.apiConfigProvider, appComponentImpl.serviceProvider, appComponentImpl.playerConfigProvider, appComponentImpl.scheduleApiProvider, appComponentImpl.streamSourceProvider, appComponentImpl.entitlementApiProvider, appComponentImpl.adSettingsProvider, appComponentImpl.playbackReporterProvider, 0));
    this.analyticsProvider = DoubleCheck.provider(new PlayerProviderFactory(activityProvider, 0));
    // Kept as a plain field because two doubleCheck wrappers share it; each wrapper caches its own
    // result, so the factory can run twice.
    this.presenterInstance = new PlayerPresenterFactory(playerProvider, eventProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.notificationHelperProvider, configProvider, analyticsProvider, appComponentImpl.scheduledWorkProvider, appComponentImpl.nielsenTrackerProvider, appComponentImpl.analyticsTrackerProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.deviceInfoProvider, appComponentImpl.castSessionManagerProvider);
    this.controllerProvider = DoubleCheck.provider(presenterInstance);
    this.injectorProvider = DoubleCheck.provider(presenterInstance);
  }

  @Override
  public final void inject(Object o) {
    BitmovinPlayerActivity instance = (BitmovinPlayerActivity) o;
    instance.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
    instance.mediaController = (MediaController) controllerProvider.get();
    instance.brazeTracker = (BrazeTracker) appComponent.notificationHelperProvider.get();
    instance.castSessionManager = (CastSessionManager) appComponent.castSessionManagerProvider.get();
    instance.tvScheduleService = (TvScheduleService) appComponent.tvScheduleServiceProvider.get();
    // Wraps the holder in a new PlaybackMetadataSource on each inject; the holder itself is
    // cached.
    instance.playbackMetadata = new PlaybackMetadataSource((PlaybackMetadataHolder) injectorProvider.get());
    instance.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
  }
}
