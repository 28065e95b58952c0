/*
 * Narrows a mixed array to its GameDetail elements, dropping nulls and every other type.
 */
package app.scores

import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail

object GameDetailFilter : (Array<out Any?>) -> List<GameDetail> {

    override fun invoke(teamDetails: Array<out Any?>) = teamDetails
        .filter { it is GameDetail }
        .map { it as GameDetail}
}
