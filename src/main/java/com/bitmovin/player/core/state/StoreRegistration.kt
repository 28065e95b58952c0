/*
 * Map key pairing a state class with an optional id; data-class equality lets equal pairs hit one
 * entry.
 */
package com.bitmovin.player.core.state

import kotlin.reflect.KClass

internal data class StoreRegistration(val stateClass: KClass<out StateKey<out Any>>, val storeId: String? = null)
