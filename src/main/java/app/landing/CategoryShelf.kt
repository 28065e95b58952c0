package app.landing

import com.brideria.nesnplayer.services.api.landing.model.CardType

/**
 * A landing shelf of category cards (teams, shows) built from the items of the feed.
 */
data class CategoryShelf(
    override val type: String,
    override val name: String,
    override val cardType: CardType,
    val categories: List<CategoryItem>
) : Shelf
