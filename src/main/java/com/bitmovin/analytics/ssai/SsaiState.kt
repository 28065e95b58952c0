package com.bitmovin.analytics.ssai

/**
 * Possible SSAI states.
 */
enum class SsaiState {
    /**
     * An SSAI ad break started.
     */
    AD_BREAK_STARTED,

    /**
     * SSAI is active.
     */
    ACTIVE,

    /**
     * SSAI is in its default idle state.
     */
    IDLE,
}
