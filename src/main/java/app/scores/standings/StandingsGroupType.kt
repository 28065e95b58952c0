/*
 * Standings grouping levels; StandingsLeagueFragment uses LEAGUE's ordinal as its default display
 * type.
 */
package app.scores.standings

enum class StandingsGroupType { LEAGUE, CONFERENCE, DIVISION }
