/*
 * Enumerates exactly two states, Suspended and Resumable, with no attached data.
 */
package com.bitmovin.player.core.codec

internal enum class ResumeState {
    Suspended,

    Resumable,
}
