package app.landing

import com.brideria.nesnplayer.services.api.landing.model.CardType

/**
 * One shelf of a landing screen (watch or team page): its type key, its display name and the
 * style of its cards.
 */
interface Shelf {
    val type: String
    val name: String
    val cardType: CardType
}
