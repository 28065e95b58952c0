/*
 * Maps a Bruins team response to TeamContent by handing its screen and the owning repository to
 * LandingRepository.toTeamContent.
 */
package landing

import app.landing.TeamContent
import com.brideria.nesnplayer.services.api.landing.response.BruinsTeamResponse

class BruinsTeamLambda(val owner: LandingRepository) : (BruinsTeamResponse) -> TeamContent {
    override fun invoke(response: BruinsTeamResponse): TeamContent {
        return LandingRepository.toTeamContent(owner, response.screen)
    }
}
