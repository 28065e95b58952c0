package app.team

import landing.BruinsTeamLambda
import app.landing.TeamContent
import io.reactivex.Single

class TeamPageFragment : BaseTeamContentFragment() {

    override fun getContent(): Single<TeamContent> {
        val api = landingApi
        val source = api.landingEndpoints.fetchBruinsTeam()
        // Maps the Bruins team page's answer to team content.
        return source.map(BruinsTeamLambda(api)::invoke)
    }

}
