/*
 * Builds the class descriptors of hand-written serializers as a PluginGeneratedSerialDescriptor
 * wrapped in ElementDescriptor, which exposes every SerialDescriptor member through delegation and
 * adds addElement. createDescriptor always adds the first element, so callers add any further
 * elements themselves in index order. A one-element descriptor is complete on return.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package com.bitmovin.player.core.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Creates the class descriptors of the hand-written serializers, in the form the serialization
 * plugin gives its own: a descriptor for [elementsCount] elements with the first one added.
 */
internal object DescriptorFactory {
    fun createDescriptor(
        serialName: String,
        generatedSerializer: GeneratedSerializer<*>?,
        elementsCount: Int,
        firstElementName: String,
        isFirstElementOptional: Boolean,
    ): ElementDescriptor = ElementDescriptor(
        PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount),
    ).apply {
        // Element 0 is added before the descriptor is returned, so with elementsCount 1 nothing
        // else is needed.
        addElement(firstElementName, isFirstElementOptional)
    }

    /**
     * A class descriptor that the remaining elements are added to, one by one in index order.
     */
    class ElementDescriptor internal constructor(
        private val descriptor: PluginGeneratedSerialDescriptor,
    ) : SerialDescriptor by descriptor {
        fun addElement(name: String, isOptional: Boolean) = descriptor.addElement(name, isOptional)
    }
}
