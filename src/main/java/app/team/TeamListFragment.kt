package app.team

import landing.RedSoxTeamLambda
import app.landing.TeamContent
import io.reactivex.Single

class TeamListFragment : BaseTeamContentFragment() {

    override fun getContent(): Single<TeamContent> {
        val api = landingApi
        val source = api.landingEndpoints.fetchRedSoxTeam()
        // Maps the Red Sox team page's answer to team content.
        return source.map(RedSoxTeamLambda(api)::invoke)
    }

}
