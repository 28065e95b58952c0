/*
 * Orders games by parsed start time, earliest first.
 */
package app.scores.team

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import util.DateUtil

class GameDateComparator : Comparator<Game> {
    override fun compare(one: Game, two: Game): Int {
        // A null parse result sorts before any parsed time.
        return compareValues(
            DateUtil.parseDate(one.start, "yyyy-MM-dd'T'HH:mm:ss")?.time,
            DateUtil.parseDate(two.start, "yyyy-MM-dd'T'HH:mm:ss")?.time
        )
    }
}
