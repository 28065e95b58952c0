/*
 * Team shelf screen using BaseTeamFragment's behavior with no changes.
 */
package app.team

class TeamHighlightsFragment : BaseTeamFragment()
