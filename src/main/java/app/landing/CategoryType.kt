package app.landing

/**
 * What a category card stands for; Custom is a list titled after a shelf.
 */
enum class CategoryType {
    Team, Show, Custom
}
