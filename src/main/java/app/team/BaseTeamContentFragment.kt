package app.team

import screens.LandingRepository

abstract class BaseTeamContentFragment : LandingRepository(), TeamContentView {

    /**
     * Intentionally has nothing to reset.
     */
    override fun reset() {}

}
