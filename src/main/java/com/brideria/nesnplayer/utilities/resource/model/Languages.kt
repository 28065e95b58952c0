/*
 * String codes for Spanish and English, nested as companion constants.
 */
package com.brideria.nesnplayer.utilities.resource.model

interface Languages {
    interface Language {
        companion object {
            const val SPANISH = "sp"
            const val ENGLISH = "en"
        }
    }
}
