package app.landing

/**
 * Receives the selection of a category card; a card opened by the shelves' "view more" link
 * carries one that the screen that opens the category reads.
 */
open class CategoryItemListener {

    open fun onCategorySelected(item: CategoryItem) {}
}
