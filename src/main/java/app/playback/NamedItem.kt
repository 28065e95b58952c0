/*
 * Contract for types exposing a read-only string id and name.
 */
package app.playback

interface NamedItem {

    val id: String
    val name: String

}
