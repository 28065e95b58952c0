/*
 * The fragment uses each ordinal as a pager page index, so reordering these entries moves the
 * pages.
 */
package app.scores2

enum class ScoreTab {
    TEAM_SCORE,
    STANDINGS
}
