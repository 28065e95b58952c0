/*
 * Team shelf screen using all BaseTeamFragment behavior without any overrides.
 */
package app.team

class TeamShelvesFragment : BaseTeamFragment()
