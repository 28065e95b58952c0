/*
 * Merges the given and default macro parameters, keeps those valid for the URL's context, and
 * substitutes each value the macro provider returns.
 */
package replacer

import tracking.MacroUrlBuilder
import tracking.TrackingParam
import tracking.TrackingType
import tracking.VastMacroProvider
import java.net.URLEncoder

/**
 * Replaces each [NAME] of a URL whose macro applies to the URL's context with its URL-encoded
 * values (comma-separated); other placeholders stay as they are.
 */
class VastMacroReplacer(
    private val environment: MacroEnvironment,
    private val macroProvider: VastMacroProvider,
) : MacroUrlBuilder {
    override fun replace(url: String, type: TrackingType, params: Set<TrackingParam>): String {
        val given = params.map { it.name }.toSet()
        // A default is added only for a name that no given parameter has, so a caller's own
        // timestamp or cache buster wins.
        val candidates = params + environment.params().filter { it.name !in given }
        val macros = macroProvider.getMacros(candidates.filter { type in it.contexts }.toSet(), type)
        // Every occurrence is replaced, and values are encoded before they are joined, so the
        // commas stay literal: the values "a b" and "c" give a+b,c.
        return macros.fold(url) { result, macro ->
            result.replace(
                "[${macro.name}]",
                macro.values.joinToString(",") { URLEncoder.encode(it, "UTF-8") }
            )
        }
    }
}
