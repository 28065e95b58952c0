/*
 * Data holder pairing a list of team strings with a list of league strings.
 */
package com.brideria.nesnplayer.services.api.remote.model

data class Tags(
        val teams : List<String>,
        val leagues : List<String> )
