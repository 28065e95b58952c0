/*
 * Puts unfinished games before games whose status is complete or closed, since false sorts before
 * true.
 */
package app.scores.team

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game

class GameStatusComparator : Comparator<Game> {
    override fun compare(one: Game, two: Game): Int {
        return compareValues(
            one.status == "complete" || one.status == "closed",
            two.status == "complete" || two.status == "closed"
        )
    }
}
