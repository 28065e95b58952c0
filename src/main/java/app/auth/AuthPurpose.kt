/*
 * The private constructor limits General to the four companion constants. Because General is not a
 * data class, equality is identity, so == against a constant works.
 */
package app.auth

/**
 * Why playback authorization or an entitlement check is asked for: one content item
 * (ContentAuthPurpose), or a general check that is not tied to an item (General).
 */
sealed class AuthPurpose {

    /**
     * A check not tied to one item; the name tells where it was asked for.
     */
    class General private constructor(val name: String) : AuthPurpose() {
        /**
         * Gives General(entitlement) for ENTITLEMENT, for example.
         */
        override fun toString() = "General($name)"

        companion object {
            val ENTITLEMENT = General("entitlement")
            val EXPLICIT = General("explicit")
            val SETTINGS_IMPORT = General("settings_import")
            val DEFAULT = General("default")
        }
    }
}
