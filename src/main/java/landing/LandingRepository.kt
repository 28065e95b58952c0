/*
 * Turns team landing screen data into TeamContent and chooses the video source behind each shelf
 * or show. toTeamContent walks the shelves in order: a shelf without shows gets one source built
 * from its id, query, playlist, tags, sort and limit, and a shelf with shows becomes a category
 * shelf with one item per show. It then takes the header from the first hero image and adds a game
 * only when start time and channel both resolve. The helpers map shelf strings to queries,
 * RemoteConfigHolder tags and sort orders, and mergeSources joins several Brightcove video
 * requests into one Single.
 */
package landing

import app.landing.ElrifenSource
import app.landing.CategoryItem
import app.landing.ContentSource
import app.landing.PlaylistSource
import app.landing.SearchSource
import app.landing.CategoryShelf
import app.landing.Shelf
import app.landing.ShowGroup
import app.landing.TagItem
import app.landing.TeamContent
import app.landing.VideoShelf
import app.landing.VideoSource
import app.dorneto.TeamPageSource
import app.network.VideoApiClient
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.landing.response.WatchResponse
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import config.RemoteConfigHolder
import io.reactivex.Single
import util.DateUtil
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LandingRepository(
    val landingEndpoints: LandingApi,
    val brightcoveCmsApi: VideoApiClient,
) {

    companion object {

        /**
         * A null or empty screen still gives a TeamContent with empty header strings, null image
         * URLs, no game and no shelves; shelves keep response order, and any shelf whose source
         * resolves to null is skipped.
         */
        fun toTeamContent(repository: LandingRepository, screen: TeamPageSource?): TeamContent {
            val shelves = ArrayList<Shelf>()
            var game: TeamContent.Game? = null

            if (screen != null) {
                val shelfResponses = screen.shelves
                if (shelfResponses != null) {
                    for (shelf in shelfResponses) {
                        // Lowercased because buildSearchQuery and resolveTags compare it with
                        // lowercase literals; a missing id becomes empty and takes their default
                        // branches.
                        val id = (shelf.id ?: "").lowercase()
                        val name = shelf.name ?: ""

                        // Exact, case-sensitive match; both mini-compact spellings give
                        // MiniCompact, and null or any unlisted value gives Default.
                        val cardType = when (shelf.cardType) {
                            "is-poster" -> CardType.Poster
                            "is-mini-poster" -> CardType.MiniPoster
                            "wide-poster" -> CardType.WidePoster
                            "compact" -> CardType.Compact
                            "is-mini-compact", "mini-compact" -> CardType.MiniCompact
                            "full-width-poster" -> CardType.FullWidthPoster
                            else -> CardType.Default
                        }

                        val shows = shelf.nesnShows
                        // Shelves without shows are backed by a single content source.
                        val collectionShelf: Shelf? = if (shows.isNullOrEmpty()) {
                            // Lowercased so Brightcove or ELRIFEN still match createContentSource;
                            // a null source drops the shelf.
                            val sourceType = shelf.source?.lowercase()
                            // For an ordinary id a missing listId gives an empty query unless
                            // searchBy is tags, so a brightcove shelf then survives only with a
                            // playlistId.
                            val query = buildSearchQuery(id, shelf.listId ?: "", shelf.searchBy)
                            val playlistId = shelf.playlistId
                            val tags = resolveTags(id, shelf.brightcoveAccounts)
                            val sortOrder = parseSortOrder(shelf.sortBy)
                            // Non-numeric text means no limit: "12" gives 12, while "all" or a
                            // missing value gives null.
                            val limit = shelf.maxVideos?.toIntOrNull()

                            val contentSource = createContentSource(
                                source = sourceType,
                                searchQuery = query,
                                listId = playlistId,
                                tags = tags,
                                sortOrder = sortOrder,
                                limit = limit,
                            )

                            // Shelves whose source is neither elrifen nor brightcove, or that
                            // have no playlist or query, are dropped.
                            if (contentSource != null) {
                                // Strict parse: only exact true or false count, so null, yes or
                                // TRUE keep the default of true.
                                val isPlaylist = shelf.isPlaylist?.toBooleanStrictOrNull() ?: true
                                VideoShelf(id, name, cardType, contentSource, isPlaylist)
                            } else {
                                null
                            }
                        } else {
                            val showTags = shelf.source
                            // The query below is never blank, so every show yields an item; a
                            // non-blank playlistId turns it into a playlist source instead of a
                            // tag search.
                            val showTagItems = shows.mapNotNull { show ->
                                val showName = show.name.orEmpty()
                                // A show named Game Night gives +tags:"Game Night" +tags:show.
                                val query = "+tags:\"$showName\" +tags:show"
                                val contentSource = createVideoSource(
                                    searchQuery = query,
                                    listId = show.playlistId,
                                    tags = resolveShelfTags(showTags, show.brightcoveAccounts),
                                    sortOrder = VideoSource.SortOrder.MOST_RECENTLY_PUBLISHED,
                                    limit = null,
                                )

                                if (contentSource != null) {
                                    CategoryItem(
                                        showName,
                                        ShowGroup.Originals,
                                        show.image ?: "",
                                        show.isTeaser?.toBooleanStrictOrNull() ?: false,
                                        contentSource,
                                        null,
                                    )
                                } else {
                                    null
                                }
                            }
                            CategoryShelf(id, name, cardType, showTagItems)
                        }

                        if (collectionShelf != null) {
                            shelves.add(collectionShelf)
                        }
                    }
                }
            }

            // Only the first hero image is read; any missing step, an empty list included, leaves
            // empty strings and null URLs.
            val heroImage = screen?.header?.heroImages?.heroImage?.firstOrNull()
            val headerContent = TeamContent.Header(
                heroImage?.title ?: "",
                heroImage?.subHeader ?: "",
                heroImage?.logoUrl,
                heroImage?.backgroundUrl,
            )

            if (screen != null) {
                val gameResponse = screen.game
                if (gameResponse != null) {
                    // If parseToEpochMillis returns null for these values, no game is built.
                    val startDate = gameResponse.startDate ?: ""
                    val startTime = gameResponse.startTime ?: ""
                    val startMillis = DateUtil.parseToEpochMillis(startDate, startTime)

                    // Case-insensitive: nesn+ gives HOMENET+ and nesn gives HOMENET; any other or
                    // missing channel leaves game null even with a valid start.
                    val channel = when (gameResponse.channel?.lowercase()) {
                        "nesn+" -> "HOMENET+"
                        "nesn" -> "HOMENET"
                        else -> null
                    }

                    if (startMillis != null && channel != null) {
                        game = TeamContent.Game(
                            startMillis,
                            DateUtil.parseDurationMillis(gameResponse.length) ?: 0L,
                            gameResponse.programName ?: "",
                            gameResponse.titleName ?: "",
                            channel,
                        )
                    }
                }
            }

            return TeamContent(headerContent, game, shelves)
        }

        /**
         * Four shelf ids return a fixed query and ignore the rest; any other id, null included,
         * uses the query. With searchBy tags, bruins gives +tags:"bruins"; otherwise only a
         * leading q: is stripped, so q:bruins gives bruins and unprefixed text passes unchanged.
         */
        fun buildSearchQuery(shelfId: String?, query: String, searchBy: String?): String {
            when (shelfId) {
                "brightcove_second_default_videos" -> return "isfeatured2:yes"
                "brightcove_third_default_videos" -> return "isfeatured3:yes"
                "brightcove_default_videos" -> return "isfeatured:yes"
                "recently_added" -> {
                    // Published within the last 14 days, up to now.
                    val range = "published_at:-14d.." +
                        ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT)
                    return range
                }
            }
            return if (searchBy == "tags") "+tags:\"$query\"" else query.removePrefix("q:")
        }

        /**
         * A non-blank listId wins and always uses NO_SORT, ignoring sortOrder; otherwise a
         * non-blank query gives a search with the given sort; with both blank or null there is no
         * source.
         */
        fun createVideoSource(
            searchQuery: String?,
            listId: String?,
            tags: ArrayList<TagItem>?,
            sortOrder: VideoSource.SortOrder,
            limit: Int?,
        ): VideoSource? {
            return when {
                !listId.isNullOrBlank() -> PlaylistSource(listId, VideoSource.SortOrder.NO_SORT, limit, tags)
                !searchQuery.isNullOrBlank() -> SearchSource(searchQuery, sortOrder, limit, tags)
                else -> null
            }
        }

        /**
         * Exact match only: elrifen ignores the other arguments, brightcove may still yield null,
         * and anything else, null included, gives null.
         */
        fun createContentSource(
            source: String?,
            searchQuery: String?,
            listId: String?,
            tags: ArrayList<TagItem>?,
            sortOrder: VideoSource.SortOrder,
            limit: Int?,
        ): ContentSource? {
            return when (source) {
                "elrifen" -> ElrifenSource()
                "brightcove" -> createVideoSource(searchQuery, listId, tags, sortOrder, limit)
                else -> null
            }
        }

        /**
         * The leading minus asks for descending order and NO_SORT gives no sort parameter; apart
         * from the minus this reverses parseSortOrder.
         */
        fun sortToParam(sortOrder: VideoSource.SortOrder): String? {
            return when (sortOrder) {
                VideoSource.SortOrder.MOST_RECENTLY_PUBLISHED -> "-published_at"
                VideoSource.SortOrder.MOST_RECENTLY_CREATED -> "-created_at"
                VideoSource.SortOrder.MOST_POPULAR -> "-plays_trailing_week"
                VideoSource.SortOrder.NO_SORT -> null
            }
        }

        /**
         * Zero requests give a completed empty result and one request is returned unchanged; for
         * more, zip emits once every request succeeds, passing results in list order, and fails
         * when any one fails.
         */
        fun mergeSources(sources: ArrayList<Single<BrightcoveVideos>>): Single<BrightcoveVideos> {
            return when {
                sources.isEmpty() -> {
                    Single.just(BrightcoveVideos.EMPTY)
                }

                sources.size == 1 -> {
                    sources.single()
                }

                else -> {
                    // Several sources are combined by the merger once all have answered.
                    Single.zip(sources) { results -> BrightcoveVideosMerger(results) }
                }
            }
        }

        fun wrapTags(tagStrings: List<String>): ArrayList<TagItem> {
            return ArrayList(tagStrings.map { TagItem(it) })
        }

        /**
         * A missing sortBy defaults to newest published, but an unknown value such as title gives
         * NO_SORT.
         */
        fun parseSortOrder(sortBy: String?): VideoSource.SortOrder {
            return when (sortBy) {
                null, "published_at" -> VideoSource.SortOrder.MOST_RECENTLY_PUBLISHED
                "created_at" -> VideoSource.SortOrder.MOST_RECENTLY_CREATED
                "plays_trailing_week" -> VideoSource.SortOrder.MOST_POPULAR
                else -> VideoSource.SortOrder.NO_SORT
            }
        }

        /**
         * Non-empty explicit tags win; otherwise a one-element list is used: team tags for a
         * team_shelf or null source, default tags for any other source.
         */
        fun resolveShelfTags(shelfSource: String?, tags: List<String>?): ArrayList<TagItem> {
            val tagStrings = tags.takeIf { !it.isNullOrEmpty() }
                ?: if (shelfSource == "team_shelf" || shelfSource == null) {
                    listOf(RemoteConfigHolder.getTeamTags())
                } else {
                    listOf(RemoteConfigHolder.getDefaultTags())
                }
            return wrapTags(tagStrings)
        }

        /**
         * Non-empty explicit tags win. Otherwise the listed highlight, story and archive ids get
         * default tags, the three brightcove default video ids get team tags then default tags,
         * and every other id, an empty one included, gets team tags alone.
         */
        fun resolveTags(shelfId: String, tags: List<String>?): ArrayList<TagItem> {
            val tagStrings = tags.takeIf { !it.isNullOrEmpty() } ?: when (shelfId) {
                "bruins_highlights" -> listOf(RemoteConfigHolder.getDefaultTags())
                "red_sox_highlights" -> listOf(RemoteConfigHolder.getDefaultTags())
                "bruins_game_highlights" -> listOf(RemoteConfigHolder.getDefaultTags())
                "full_game_vod" -> listOf(RemoteConfigHolder.getDefaultTags())
                "my-story-bruins" -> listOf(RemoteConfigHolder.getDefaultTags())
                "era-nights" -> listOf(RemoteConfigHolder.getDefaultTags())
                "bruins_my_story" -> listOf(RemoteConfigHolder.getDefaultTags())
                "red_sox_my_story" -> listOf(RemoteConfigHolder.getDefaultTags())
                "a_century_of_boston_bruins_hockey" -> listOf(RemoteConfigHolder.getDefaultTags())
                "brightcove_third_default_videos" -> listOf(RemoteConfigHolder.getTeamTags(), RemoteConfigHolder.getDefaultTags())
                "brightcove_second_default_videos" -> listOf(RemoteConfigHolder.getTeamTags(), RemoteConfigHolder.getDefaultTags())
                "brightcove_default_videos" -> listOf(RemoteConfigHolder.getTeamTags(), RemoteConfigHolder.getDefaultTags())
                else -> listOf(RemoteConfigHolder.getTeamTags())
            }
            return wrapTags(tagStrings)
        }
    }

    /**
     * The item's listId serves as a search query, never as a playlist, and is also stored on the
     * item; without it the show tag is searched. Tags always come from the source fallback, and
     * the teaser flag is always false.
     */
    fun toCategoryItem(group: ShowGroup, shelfSource: String?, item: WatchResponse.ItemX): CategoryItem? {
        val showName = item.name.orEmpty()
        val query = item.listId
        // Without its own query the item is looked up by its show tag.
        val contentSource = createVideoSource(
            searchQuery = if (query.isNullOrEmpty()) "+tags:\"$showName\" +tags:show" else buildSearchQuery(null, query, null),
            listId = null,
            tags = resolveShelfTags(shelfSource, null),
            sortOrder = VideoSource.SortOrder.MOST_RECENTLY_PUBLISHED,
            limit = null,
        )
        // A listId of only q: or only whitespace leaves a blank query, so no source is built and
        // null is returned.
        return if (contentSource != null) {
            CategoryItem(showName, group, item.image ?: "", false, contentSource, item.listId)
        } else {
            null
        }
    }
}
