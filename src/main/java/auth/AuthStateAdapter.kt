/*
 * Each override casts `captured` to a different type, except provide, which returns it as is. Only
 * the callback matching what the instance was built with can succeed; any other throws
 * ClassCastException.
 */
package auth

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.adobe.adobepass.accessenabler.models.Mvpd
import functions.PairMapper
import functions.ValueMapper
import jobs.JobRunner
import listeners.ListenerSet
import sync.Guard

// Serves several unrelated callbacks; each override reads `captured` as its own state.
class AuthStateAdapter(
    val captured: Any
) : ValueProvider, ListenerSet.Event, Guard.Block, PairMapper, ValueMapper {
    override fun combine(mvpd: Any?, ignored: Any?): Any {
        // Throws unless `captured` is a Boolean; the second argument is never read.
        val isAuthenticated = captured as Boolean
        val m = mvpd as Mvpd
        return Pair(isAuthenticated, m)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // This unchecked cast is not checked when it runs, but the transform's result must be a
        // List or the next line throws.
        val transform = captured as (Any?) -> Any?
        return transform(value) as List<*>
    }

    override fun execute(): Any? {
        (captured as JobRunner).store.clear()
        return null
    }

    override fun provide(request: ProviderRequest): Any = captured

    override fun invoke(o: Any?) {
        // Passes the captured metadata straight to the listener handed in.
        val metadata = captured as MediaMetadata
        val listener = o as Player.Listener
        listener.onMediaMetadataChanged(metadata)
    }
}
