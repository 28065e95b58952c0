/*
 * ScoresBaseView implementation whose refresh method has an empty body.
 */
package app.scores2

class NoOpTeamScoresView : ScoresBaseView {
    override fun refresh() {
    }
}
