package app.category

import java.util.Locale

/**
 * Capitalizes the first character of a word.
 */
val WordCapitalizer = { word: String ->
    if (word.isNotEmpty()) {
        // Only a lowercase first character is titlecased; "mcDonald" becomes "McDonald", and the
        // rest is never changed.
        val initial = if (word[0].isLowerCase()) word[0].titlecase(Locale.US) else word[0].toString()
        initial + word.substring(1)
    } else {
        word
    }
}
