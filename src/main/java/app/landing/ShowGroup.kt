package app.landing

/**
 * The kind of a shelf of category cards in the landing feed: original shows, team categories, or
 * the newspaper's daily show.
 */
enum class ShowGroup {
    Originals, Category, BostonGlobeToday
}
