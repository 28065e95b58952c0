package app.scores.standings

import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

/**
 * Both arguments must be StandingTeam or the cast throws; teams are ordered by conferenceRank,
 * ascending.
 */
class StandingTeamComparator<T> : Comparator<Any> {
    override fun compare(t0: Any, t1: Any): Int {
        return compareValues((t0 as TeamStandings.StandingTeam).conferenceRank, (t1 as TeamStandings.StandingTeam).conferenceRank)
    }
}
