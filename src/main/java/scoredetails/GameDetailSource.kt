/*
 * Declares the repository's work: a network fetch returning a Single<GameDetail>, and a
 * synchronous remap of its stats for a league.
 */
package scoredetails

import app.ui.Refreshable
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import io.reactivex.Single

interface GameDetailSource : Refreshable {
    fun loadMappedGameDetail(gameDetail: GameDetail, league: String): GameDetail
    fun fetchGameDetails(league: String, gameId: String): Single<GameDetail>
}
