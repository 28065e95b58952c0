package com.brideria.nesnplayer.utilities.resource

import java.util.Locale

class LanguageProvider {
    fun getLanguage() = Locale.getDefault().language

    /**
     * The exact negation of isSpanish, so any language other than "es" counts as English.
     */
    fun isEnglish() = !getLanguage().equals("es", ignoreCase = true)

    fun isSpanish() = getLanguage().equals("es", ignoreCase = true)
}
