/*
 * Lists the card layout styles; @Keep stops code shrinking from removing or renaming these
 * constants.
 */
package com.brideria.nesnplayer.services.api.landing.model

import androidx.annotation.Keep

@Keep
enum class CardType {
    Compact,
    Default,
    FullWidthPoster,
    MiniCompact,
    MiniPoster,
    Poster,
    WidePoster,
    Tag,
    Sports,
    Category
}
