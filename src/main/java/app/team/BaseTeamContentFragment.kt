/*
 * Base for team content screens that extends LandingRepository; refresh does nothing.
 */
package app.team

import app.landing2.LandingRepository

abstract class BaseTeamContentFragment : LandingRepository(), TeamContentView {

    override fun refresh() {}

}
