/*
 * Holds one TV provider's id, premium flag, display name and logo URLs.
 */
package com.brideria.nesnplayer.auth.api

data class TvProvider(
    val logoURLWhite: String,
    val id: String,
    val isPremium: Boolean,
    val displayName: String,
    val logoURL: String
)
