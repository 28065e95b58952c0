/*
 * Maps a StateFlow of Int into a flow of SharingMode values; Presets holds single shared eager and
 * lazy strategy instances.
 */
package app.flow

interface SharingStrategy {
    fun commandFlow(commands: StateFlow<Int>): Flow<SharingMode>
    object Presets {
        val eagerly: EagerStrategy = EagerStrategy()
        val lazily: LazyStrategy = LazyStrategy()
    }
}
