/*
 * Orders standing teams by ascending conference rank, casting both arguments to
 * TeamStandings.StandingTeam; any other type throws ClassCastException.
 */
package app.scores.standings

import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class StandingTeamComparator<T> : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        return compareValues((first as TeamStandings.StandingTeam).conferenceRank, (second as TeamStandings.StandingTeam).conferenceRank)
    }
}
