package com.elrifen.impl

/**
 * An interaction represents a specific dialogue.
 */
data class Interaction constructor(
    val id: String,
    val name: String,
    val interactionTypeId: String,
    val pluginClass: String,
    val pluginType: String,
    val positionId: String,
    val positionName: String,
    val dialogueId: String,
    val dialogueName: String,
    val defaultLocale: String?,
    val parameters: Map<String, Map<String, List<String>>> = mapOf()
)
