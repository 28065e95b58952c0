/*
 * Lists the states a scheduled ad item can be in; ERROR and DESTROYED count as terminal.
 */
package com.bitmovin.player.core.advertising

internal enum class AdItemState {

    NOT_LOADED,

    LOADING,

    LOADED,

    ERROR,

    DESTROYED,
}
