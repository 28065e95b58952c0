/*
 * ScoresTabView implementation whose reload method has an empty body.
 */
package app.scores2

class EmptyScoresTabView : ScoresTabView {
    override fun reload() {
    }
}
