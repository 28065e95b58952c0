/*
 * Reorders the referenced TeamScores' games, then hands them to the owner's repository for
 * enrichment, returning null when the owner has no repository.
 */
package app.scores

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import fp.Mapper
import kotlin.jvm.internal.Ref

class TeamScoresMapFunction(
    private val teamScoresRef: Ref.ObjectRef<TeamScores>,
    private val owner: ScoresPresenter2,
    private val league: League
) : Mapper {
    override fun apply(t: Any): Any? {
        teamScoresRef.element.apply {
            // Kotlin's sortedWith is stable, so after the second sort completed games go last
            // while each group keeps its start-time order.
            games = games!!.sortedWith(ScoresPresenter2.StartTimeComparator()).sortedWith(
                ScoresPresenter2.CompletedLastComparator()
            )
        }
        return owner.repository?.createScoreItem(teamScoresRef.element, league)
    }

}
