/*
 * Holds the reply to a video status update: a behavior, an experience string and a success flag.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class UpdateVideoStatus(
    val behavior: Behavior,
    val experience: String,
    val success: Boolean
)
