/*
 * Describes VAST macros and the scope they are replaced in, with a callback that gets each macro
 * and its context and returns replacement values or null.
 */
package com.bitmovin.player.api.advertising.vast.macro

/**
 * A VAST macro in a tracking URL or an ad request: its [name] and the [values] it would get.
 */
data class VastMacro(val name: String, val values: List<String>)

/**
 * Where a macro is being replaced.
 */
data class VastMacroContext(val scope: VastMacroScope)

enum class VastMacroScope {
    TrackingPixel,
    RequestUri,
}

/**
 * Gives the values of VAST macros; returning null keeps the macro's own values.
 */
fun interface VastMacroValueProvider {
    fun provideMacroValues(macro: VastMacro, context: VastMacroContext): List<String>?
}
