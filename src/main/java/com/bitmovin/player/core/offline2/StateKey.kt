/*
 * Value key for one track by period, group and track index; equality compares all three.
 */
package com.bitmovin.player.core.offline2

internal data class StateKey(private val periodIndex: Int, private val groupIndex: Int, private val trackIndex: Int)
