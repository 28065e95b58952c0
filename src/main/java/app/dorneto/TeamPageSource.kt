/*
 * Each of the three parts may be null on its own, so a reader must cope with a page that has, say,
 * a header but no shelves or game.
 */
package app.dorneto

import com.brideria.nesnplayer.services.api.landing.response.TeamGameResponse
import com.brideria.nesnplayer.services.api.landing.response.TeamHeaderResponse
import com.brideria.nesnplayer.services.api.landing.response.TeamShelfResponse

/**
 * Abstracts the source of data for the team landing page.
 */
interface TeamPageSource
{
    val header: TeamHeaderResponse?
    val shelves: List<TeamShelfResponse>?
    val game: TeamGameResponse?
}
