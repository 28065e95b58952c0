package app.team

import landing.BruinsTeamLambda
import landing.IndexedLambda
import op.f_2

class DorneToFragment : BaseTeamContentFragment() {

    override fun getContent(): f_2<*, *> {
        val api = landingApi
        val source = api.landingEndpoints.bruinsTeam
        // Pairs the bruinsTeam endpoint with a lambda at index 0.
        return f_2(source, IndexedLambda(0, BruinsTeamLambda(api)))
    }

}
