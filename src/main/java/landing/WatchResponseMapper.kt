/*
 * Turns a watch response into WatchContent by converting each mobile entry into a shelf and
 * dropping entries that yield null. Entries with no items become VideoShelf objects whose content
 * comes from a source built through LandingRepository's static helpers. Entries with items become
 * CategoryShelf objects whose items are converted one by one by the injected repository instance.
 * Shelf order follows the order of the response entries.
 */
package landing

import app.landing.CategoryShelf
import app.landing.ShowGroup
import app.landing.VideoShelf
import app.landing.WatchContent
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.landing.response.WatchResponse

class WatchResponseMapper(
    private val repository: LandingRepository
) : (WatchResponse) -> WatchContent {

    override fun invoke(response: WatchResponse): WatchContent {
        val shelves = response.watch_screen.mobile.mapNotNull { item ->
            val type = item.type.lowercase()
            val name = item.name

            if (item.items.isEmpty()) {
                // No items in the response: the shelf loads its content from a source
                val source = item.source.lowercase()
                val cardType = when (type) {
                    "bruins_highlights", "red_sox_highlights" -> CardType.Compact
                    else -> CardType.Default
                }
                // Highlights and full-game shelves get 12 items and recently_added gets 10. Any
                // other type gets 10 only when the raw, unlowercased source equals "brightcove",
                // and null otherwise.
                val limit = when (type) {
                    "bruins_highlights" -> 12
                    "red_sox_highlights" -> 12
                    "full_game_vod" -> 12
                    "recently_added" -> 10
                    else -> if (item.source == "brightcove") 10 else null
                }

                val id = LandingRepository.buildSearchQuery(
                    type,
                    item.listId,
                    null
                )
                val tags = LandingRepository.resolveTags(type, null)
                val sortOrder = LandingRepository.parseSortOrder(null)
                val contentSource = LandingRepository.createContentSource(source, id, null, tags, sortOrder, limit)

                // If createContentSource returns null, this lambda yields null and mapNotNull
                // drops the whole shelf.
                contentSource?.let {
                    // isPlaylist defaults to true when the field is absent or is anything other
                    // than exactly "true" or "false".
                    VideoShelf(
                        type = type,
                        name = name,
                        cardType = cardType,
                        source = it,
                        isPlaylist = item.isPlaylist?.toBooleanStrictOrNull() ?: true
                    )
                }
            } else {
                // Shelf built from the items in the response
                val cardType = when {
                    // The first match wins, so a shelf named Sports gets the Sports card even if
                    // its type is boston_globe_today or team_shelf.
                    name == "Sports" -> CardType.Sports
                    type == "boston_globe_today" -> CardType.MiniPoster
                    type == "team_shelf" -> CardType.Category
                    else -> CardType.Poster
                }
                val shelfType = when {
                    type == "boston_globe_today" -> ShowGroup.BostonGlobeToday
                    type == "team_shelf" -> ShowGroup.Category
                    else -> ShowGroup.Originals
                }

                // Items the repository can't convert come back null and are left out. The shelf is
                // kept even if this list ends up empty.
                val contentItems = item.items.mapNotNull {
                    repository.toCategoryItem(shelfType, type, it)
                }

                CategoryShelf(
                    type = type,
                    name = name,
                    cardType = cardType,
                    categories = contentItems
                )
            }
        }
        
        return WatchContent(shelves)
    }
}
