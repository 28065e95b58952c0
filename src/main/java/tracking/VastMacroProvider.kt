/*
 * Contract that resolves the requested macro parameters to their values for one context.
 */
package tracking

/**
 * Gives the values of the macros of a URL, for the context the URL is used in.
 */
interface VastMacroProvider {
    fun getMacros(macroNames: Set<TrackingParam>, context: TrackingType): Set<TrackingParam>
}
