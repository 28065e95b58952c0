/*
 * Root of a sealed action hierarchy; dispatch handles each action's children after the action
 * itself.
 */
package com.bitmovin.player.core.state

internal sealed class Action2 {
    open val children: List<Action2> = emptyList()
}
