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

    /**
     * Where the videos of a card of the landing feed come from; null for cards built elsewhere.
     */
    var source: VideoSource? = null
        private set

    /**
     * A card of the landing feed (landing.LandingRepository): a show or team titled name, opened
     * by its own search query when it has one, else by its name; its image is its logo, and a
     * teaser (a show not yet available) is hidden.
     */
    constructor(name: String, group: ShowGroup, image: String, isTeaser: Boolean, source: VideoSource, query: String?) : this(
        name,
        if (group == ShowGroup.Category) CategoryType.Team else CategoryType.Show,
        CategoryItemListener(),
        query ?: name,
        logoName = image,
        hidden = isTeaser
    ) {
        this.source = source
    }
}
