package com.bitmovin.player.base.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a [CoroutineScope], optionally setting a [CoroutineName].
 */
fun createScope(dispatcher: CoroutineDispatcher, name: String?): CoroutineScope {
    return createScopeImpl(dispatcher, name)
}

/**
 * The job is a SupervisorJob shared by all coroutines launched in this
 * scope. A null name just omits the CoroutineName element instead of using a placeholder.
 */
private fun createScopeImpl(dispatcher: CoroutineDispatcher, name: String?): CoroutineScope {
    val job = SupervisorJob()
    return if (name != null) {
        CoroutineScope(dispatcher + job + CoroutineName(name))
    } else {
        CoroutineScope(dispatcher + job)
    }
}
