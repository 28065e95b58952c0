/*
 * Lists the franchises, each paired with a lowercase string value.
 */
package app.landing

enum class Franchise(val internalValue: String) {
    Bruins("bruins"),
    RedSox("redsox");

    /**
     * The empty companion object lets extension functions be declared on Franchise.Companion.
     */
    companion object
}
