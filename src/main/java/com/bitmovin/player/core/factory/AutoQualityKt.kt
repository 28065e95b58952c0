/*
 * Checks whether a quality id is "auto", ignoring case, so "AUTO" also matches.
 */
package com.bitmovin.player.core.factory

internal fun String.isAutoQuality(): Boolean = isAutoValue()

private fun String.isAutoValue(): Boolean = equals("auto", ignoreCase = true)
