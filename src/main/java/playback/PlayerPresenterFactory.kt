/*
 * Builds one BitmovinPlayerPresenter per call and fills its eleven dependencies by field
 * assignment from the providers passed in. The view and activity providers use out variance, so a
 * provider of any PlayerUiContract or FragmentActivity subtype fits. Every provider is asked
 * exactly once per call. The presenter takes no constructor arguments, so it has no dependencies
 * until get assigns them.
 */
package playback

import analytics.AnalyticsTracker
import analytics2.BrazeTracker
import analytics2.NielsenTracker
import androidx.fragment.app.FragmentActivity
import app.config2.AppConfig
import app.media.player.PlayerPresenterContract
import app.media.player.PlayerUiContract
import app.schedule.Schedulers
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Makes the player screen's presenter for one activity: the activity is both its view and its
 * host; the model comes from [PlayerFactory].
 */
public class PlayerPresenterFactory(
  public val mainViewProvider: Provider<out PlayerUiContract>,
  public val activityProvider: Provider<out FragmentActivity>,
  public val userRepoProvider: Provider<UserModelRepo>,
  public val brazeTrackerProvider: Provider<BrazeTracker>,
  public val playerModelProvider: Provider<PlayerPresenterContract>,
  public val schedulersProvider: Provider<Schedulers>,
  public val nielsenTrackerProvider: Provider<NielsenTracker>,
  public val analyticsTrackerProvider: Provider<AnalyticsTracker>,
  public val appPreferencesProvider: Provider<AppPreferences>,
  public val appConfigProvider: Provider<AppConfig>,
  public val castSessionManagerProvider: Provider<CastSessionManager>,
) : Factory<BitmovinPlayerPresenter> {

  public override fun `get`(): BitmovinPlayerPresenter {
    // The presenter is created empty, and all eleven fields below are assigned before it is
    // returned.
    val presenter = BitmovinPlayerPresenter()
    presenter.mainView = mainViewProvider.get()
    presenter.activity = activityProvider.get()
    presenter.userRepo = userRepoProvider.get()
    presenter.brazeProvider = brazeTrackerProvider.get()
    presenter.playerModel = playerModelProvider.get()
    // The schedulers provider fills the field named tokenProvider, and several other field names
    // also differ from their provider names. When adding a dependency, pair each field and
    // provider by reading these lines rather than relying on the names.
    presenter.tokenProvider = schedulersProvider.get()
    presenter.nielsenProvider = nielsenTrackerProvider.get()
    presenter.analyticsTracker = analyticsTrackerProvider.get()
    presenter.preferencesProvider = appPreferencesProvider.get()
    presenter.appConfig = appConfigProvider.get()
    presenter.castSessionManager = castSessionManagerProvider.get()
    return presenter
  }
}
