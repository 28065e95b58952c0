/*
 * Ignores the commands argument and returns a new EagerSharedFlow built with SharingMode.START on
 * every call; toString reports SharingStarted.Eagerly.
 */
package app.flow

class EagerStrategy : SharingStrategy {
    override fun commandFlow(commands: StateFlow<Int>): Flow<SharingMode> {
        return EagerSharedFlow(SharingMode.START)
    }

    override fun toString(): String {
        return "SharingStarted.Eagerly"
    }
}
