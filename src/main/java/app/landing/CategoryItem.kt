package app.landing

import app.playback.NamedItem

/**
 * A category card of the landing shelves (a team, a show or a custom list). A null title marks a
 * card that opens by its id alone; hidden cards are not opened.
 */
class CategoryItem(
    val title: String?,
    val type: CategoryType,
    val listener: CategoryItemListener,
    override val id: String,
    val categoryKey: String = id,
    val slug: String = id,
    val logoName: String? = title,
    val hidden: Boolean = false
) : NamedItem {

    override val name: String
        get() = title ?: id
}
