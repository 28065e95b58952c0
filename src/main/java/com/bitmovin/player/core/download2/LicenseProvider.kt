/*
 * Declares one argument-free boolean query, isSatisfied, and holds no state.
 */
package com.bitmovin.player.core.download2

internal interface LicenseProvider {
    fun isSatisfied(): Boolean
}
