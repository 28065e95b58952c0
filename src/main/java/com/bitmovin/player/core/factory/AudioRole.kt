/*
 * Lists audio role values, each tied to the string it carries; toString returns that string, so a
 * role prints as its value rather than its name.
 */
package com.bitmovin.player.core.factory

internal enum class AudioRole(val value: String) {
    Main("main"),
    Alternate("alternate"),
    Supplementary("supplementary"),
    Commentary("commentary"),
    Dub("dub"),
    Emergency("emergency"),
    Caption("caption"),
    Subtitle("subtitle"),
    Sign("sign"),
    Description("description"),
    ForcedSubtitle("forced_subtitle"),
    EnhancedAudioIntelligibility("enhanced-audio-intelligibility");

    override fun toString(): String = value
}
