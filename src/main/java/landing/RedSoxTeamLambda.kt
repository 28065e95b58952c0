/*
 * Maps a Red Sox team response to TeamContent by handing its screen and the owning repository to
 * LandingRepository.toTeamContent.
 */
package landing

import app.landing.TeamContent
import com.brideria.nesnplayer.services.api.landing.response.RedSoxTeamResponse

class RedSoxTeamLambda(val owner: LandingRepository) : (RedSoxTeamResponse) -> TeamContent {
    override fun invoke(response: RedSoxTeamResponse): TeamContent {
        return LandingRepository.toTeamContent(owner, response.screen)
    }
}
