package com.brideria.nesnplayer.ui.main.media

/**
 * Separator lambda that always returns ",".
 */
object CommaSeparatorLambda : (String) -> String {
    /**
     * The input string is ignored, so every element gets the same separator regardless of its
     * value.
     */
    override fun invoke(element: String) = ","
}
