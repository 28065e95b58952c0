/*
 * Thrown when no state is registered for a key class and ID; the message gives the class's simple
 * name and the ID, which may print as null.
 */
package com.bitmovin.player.core.state2

import com.bitmovin.player.core.state.StateKey
import kotlin.reflect.KClass

internal class StateNotFoundException(stateClass: KClass<out StateKey<*>>, id: String?) : RuntimeException(
    "No state for ${stateClass.simpleName} with ID $id is registered."
)
