/*
 * Describes a video shelf as the Shelf fields plus a ShelfSource and a flag marking it as a
 * playlist.
 */
package app.landing

import com.brideria.nesnplayer.services.api.landing.model.CardType

data class VideoShelf (
    override val type: String,
    override val name: String,
    override val cardType: CardType,
    val source: ShelfSource,
    val isPlaylist: Boolean
) : Shelf
