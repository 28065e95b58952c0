package app.search

import app.landing.WatchContent
import app.landing.Shelf as WatchShelf

/**
 * Keeps only team, league and sport shelves from the watch content, in their original order. For
 * example, shelves of types team, tag and sport give team and sport.
 */
object ShelfFilterFunction : Function1<WatchContent, ArrayList<WatchShelf>> {

    override fun invoke(content: WatchContent): ArrayList<WatchShelf> {

        val shelves = ArrayList<WatchShelf>()

        content.shelves.forEach {

            when (it.type) {

                "team_shelf" -> shelves.add(it)

                "league_shelf" -> shelves.add(it)

                "sport_shelf" -> shelves.add(it)

                else -> return@forEach
            }
        }

        return shelves
    }
}
