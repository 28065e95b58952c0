/*
 * Implements the standings listener with a reload that does nothing.
 */
package app.scores.standings

class EmptyStandingsRouter : StandingsEventsListener {
    override fun reload() {
    }
}
