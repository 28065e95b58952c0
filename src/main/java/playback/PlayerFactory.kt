package playback

import app.auth.dtc.DtcAuthManager
import app.auth.dtc.EventTracker
import app.config2.AppConfig
import app.media.player.PlaybackFacade
import app.media.player.PlayerPresenterContract
import app.media.player.SourceSelector
import app.network.ConcurrencyApi
import app.network.NesnStreamApi
import app.network.VideoApi
import app.playback2.AudioFocusControllerImpl
import app.schedule.TvScheduleService
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Makes the player screen's model: a PlaybackFacade over the graph's event tracker, DTC auth,
 * schedule and clients, with its own audio focus and source selection. The stream client shares
 * the DTC host with the concurrency client (DtcDataApiFactory).
 */
public class PlayerFactory(
  public val eventTrackerProvider: Provider<EventTracker>,
  public val dtcAuthProvider: Provider<DtcAuthManager>,
  public val tvScheduleProvider: Provider<TvScheduleService>,
  public val videoApiProvider: Provider<VideoApi>,
  public val concurrencyApiProvider: Provider<ConcurrencyApi>,
  public val retrofitBuilderProvider: Provider<Retrofit.Builder>,
  public val appConfigProvider: Provider<AppConfig>,
) : Factory<PlayerPresenterContract> {

  public override fun `get`(): PlayerPresenterContract {
    val facade = PlaybackFacade(
      eventTrackerProvider.get(),
      dtcAuthProvider.get(),
      AudioFocusControllerImpl(),
      tvScheduleProvider.get(),
      SourceSelector(),
    )
    facade.videoApi = videoApiProvider.get()
    facade.conCurrencyApi = concurrencyApiProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.dtcApiConfig?.nesnDTCApi
    facade.nesnStreamApi = retrofitBuilderProvider.get()
      .baseUrl(baseUrl ?: appConfigProvider.get().dtcBaseUrl)
      .build()
      .create(NesnStreamApi::class.java)
    return facade
  }
}
