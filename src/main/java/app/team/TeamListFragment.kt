package app.team

import functions.IndexedFunction
import landing.RedSoxTeamLambda
import op.f_2

class TeamListFragment : BaseTeamContentFragment() {

    override fun getContent(): f_2<*, *> {
        val api = landingApi
        val source = api.landingEndpoints.teams
        // Pairs the teams endpoint with RedSoxTeamLambda and the value 2.
        return f_2(source, IndexedFunction(RedSoxTeamLambda(api), 2))
    }

}
