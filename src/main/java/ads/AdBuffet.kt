/*
 * Being suspend, next must be called from a coroutine; a null result ends the sequence.
 */
package ads

/**
 * The ads of a response that were not handed out yet; each call resolves the next one (following
 * its wrappers) and gives null when none is left.
 */
interface AdBuffet {
    suspend fun next(): AdBundle?
}
