/*
 * Implements the WatchView operations on top of LandingRepository. These find a category item by
 * team name across shelves, fetch video info from a colon-joined id, expose location and stream
 * sources, check entitlement, and compare favourites with the stored account session. Three
 * subscription containers are nullable fields: refresh calls d() on each while it is non-null and
 * then drops it, while requestGate is reached on every refresh. The lateinit services must be
 * assigned before the methods that use them run.
 */
package app.watch

import app.account.AccountSession
import app.api.watch.VideoApi
import app.api.watch.WatchLandingApi
import app.auth.AuthPurpose
import app.config.RemoteConfigHolder
import app.items.AbstractLandingItem
import app.landing.CategoryItem
import app.landing.ItemStyle
import app.landing.ItemType
import app.landing2.LandingRepository
import app.live.auth.LiveAuthInterimItem
import app.playback2.LocationServiceProvider
import app.user.UserService
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.MainActivity
import ui.landing.shelf.Shelves.Shelf
import ui.landing.shelf.Shelves.ShelfModel

class WatchPresenterImpl : LandingRepository(), WatchView {
    /**
     * Must be assigned before getVideoInfo runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoApi: VideoApi

    /**
     * While this is null, hasChanges cannot read the account session and returns false.
     */
    var activity: MainActivity? = null
    lateinit var analyticsTracker: WatchLandingApi

    lateinit var userService: UserService

    /**
     * Used by both observeChannelIds and refresh, so it must be assigned before either is called.
     */
    lateinit var locationServiceProvider: LocationServiceProvider

    /**
     * Each container starts non-null, but refresh sets it to null after calling d(), so later
     * refreshes skip it.
     */
    var contentSubscriptions: ep.b_2? =
        ep.b_2()

    var landingSubscriptions: ep.b_2? =
        ep.b_2()

    var videoSubscriptions: ep.b_2? =
        ep.b_2()

    /**
     * Returns the last item named teamName across all ShelfModel shelves; shelves of other types,
     * and null shelves, are skipped.
     */
    override fun createSession(teamName: String, shelves: List<Shelf>, shouldCreate: Boolean): CategoryItem? {
        var item: CategoryItem? = null
        for (currentShelf: Shelf? in shelves) {
            when (currentShelf) {
                is ShelfModel -> {
                    for (currentPlayable: AbstractLandingItem<*> in currentShelf.items) {
                        if (currentPlayable.name == teamName) {
                            // A later matching item that is not a CategoryItem resets item to
                            // null, so only the final match decides the result.
                            item = currentPlayable as? CategoryItem
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // With shouldCreate set, a missing team yields a new Custom CategoryItem with a default
        // style and an empty string; without it, null is returned.
        if (shouldCreate && item == null) {
            item = CategoryItem(teamName, ItemType.Custom, ItemStyle(), "")
        }
        return item
    }

    override fun observeChannelIds(): cp.l_2<String> {
        return locationServiceProvider.observeLocation(false)
    }

    /**
     * Expects two colon-separated parts. For "a:b", fetchVideoInfo gets "a", "b" and the policy
     * key looked up for "a". Without a colon, this[1] throws IndexOutOfBoundsException, and parts
     * after a second colon are ignored.
     */
    override fun getVideoInfo(ids: String): cp.r_2<BrightcoveVideoInfo> =
        ids
            .split(*arrayOf(":"))
            .run { videoApi.fetchVideoInfo(this[0], this[1], RemoteConfigHolder.getPolicyKey(this[0])) }

    override fun refresh() {
        contentSubscriptions?.run {
            d()
        }
        contentSubscriptions = null

        landingSubscriptions?.run {
            d()
        }
        landingSubscriptions = null

        videoSubscriptions?.run {
            d()
        }
        videoSubscriptions = null

        // Runs on every call, unlike the containers above, which are only reached while they are
        // non-null.
        locationServiceProvider.requestGate.d()
    }

    /**
     * Forwards the callback to checkEntitlement with the Default purpose; DtcOnResumeAction has
     * the matching (qq.k_2, LiveAuthInterimItem) signature.
     */
    override fun setListener(
        liveInterimItem: LiveAuthInterimItem,
        dtcOnResumeAction: (qq.k_2, LiveAuthInterimItem) -> Unit
    ) {
        dtcAuth.checkEntitlement(liveInterimItem, AuthPurpose.Entitlement.Default, dtcOnResumeAction)
    }

    override fun getStream(videoId: String): op.f_2<*> {
        return landingApi.loadStream(videoId)
    }

    @Suppress("SpellCheckingInspection")
    override fun hasChanges(favouriteTeams: MutableList<String>, favouriteLeagues: MutableList<String>): Boolean {
        activity?.let {
            val teamIds: MutableList<String> = AccountSession(it).getFavouriteTeams()
            val leagueIds: MutableList<String> = AccountSession(it).getFavouriteLeagues()

            val temp = mutableListOf<String>()
            // Only one side is scanned for entries missing from the other. Stored [A,B] against
            // given [A,B,C] collects C. Stored [A,B] against given [A,C], equal in size, scans the
            // stored list and collects B. Duplicates count toward size, so stored [A] against
            // given [A,A] collects nothing.
            if (teamIds.size < favouriteTeams.size) {
                for (league in favouriteTeams) {
                    if (!teamIds.contains(league)) {
                        temp.add(league)
                    }
                }
            } else {
                for (league in teamIds) {
                    if (!favouriteTeams.contains(league)) {
                        temp.add(league)
                    }
                }
            }
            val toRemoveTeam = temp

            val temp2 = mutableListOf<String>()
            // The same size-directed comparison, applied to the league lists.
            if (leagueIds.size < favouriteLeagues.size) {
                for (team in favouriteLeagues) {
                    if (!leagueIds.contains(team)) {
                        temp2.add(team)
                    }
                }
            } else {
                for (team in leagueIds) {
                    if (!favouriteLeagues.contains(team)) {
                        temp2.add(team)
                    }
                }
            }
            val toRemoveLeague = temp2

            // Any entry collected by either comparison counts as a change.
            if (toRemoveTeam.isNotEmpty() || toRemoveLeague.isNotEmpty()) {
                return true
            }

        }
        // Also reached when activity is null, so no session is read.
        return false
    }
}
