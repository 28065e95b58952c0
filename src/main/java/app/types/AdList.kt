package app.types

/**
 * Hands out the ads of a response one at a time; null when none is left.
 */
interface AdList {
    suspend fun next(): AdSource?
}
