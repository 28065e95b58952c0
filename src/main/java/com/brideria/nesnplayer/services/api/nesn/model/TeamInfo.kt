/*
 * Describes a team by name, link and slug, with a flag saying whether it is regional.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class TeamInfo(
    val name: String,
    val link: String,
    val slug: String,
    val regional: Boolean
)
