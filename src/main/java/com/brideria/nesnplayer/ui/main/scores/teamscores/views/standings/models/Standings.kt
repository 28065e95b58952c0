/*
 * Holds standings grouped into named divisions, each listing its GameDetail sections.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models

import com.brideria.nesnplayer.ui.main.scores.models.GameDetail

data class Standings(
    val divisions: List<Division>
) {
    data class Division(
            val name: String,
            val sections: List<GameDetail.Section>
    )
}
