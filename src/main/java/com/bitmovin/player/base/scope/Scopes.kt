package com.bitmovin.player.base.scope

import app.injection.CommonUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a [CoroutineScope], optionally setting a [CoroutineName].
 */
fun createScope(dispatcher: CoroutineDispatcher, name: String?): CoroutineScope {
    return createScopeImpl(dispatcher, name)
}

/**
 * The job comes from CommonUtils.createBuilder and is shared by all coroutines launched in this
 * scope. A null name just omits the CoroutineName element instead of using a placeholder.
 */
private fun createScopeImpl(dispatcher: CoroutineDispatcher, name: String?): CoroutineScope {
    val job = CommonUtils.createBuilder()
    return if (name != null) {
        CoroutineScope(dispatcher + job + CoroutineName(name))
    } else {
        CoroutineScope(dispatcher + job)
    }
}
