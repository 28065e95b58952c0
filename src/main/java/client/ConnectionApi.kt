/*
 * Declares shapes only: every property is a read-only val, so implementations supply all values.
 */
package client

/**
 * The profile client's view of what a profile response holds besides its values: the
 * connections to outside services and the segments the profile belongs to.
 */
interface ConnectionApi {

    /**
     * A connection to an outside service, with its parameters by name.
     */
    interface Connection {
        val id: String
        /**
         * Each name maps to a list, so one parameter name can carry several values.
         */
        val parameters: Map<String, List<String>>
    }

    /**
     * A segment the profile belongs to.
     */
    interface Segment {
        val id: String
        val name: String
    }
}
