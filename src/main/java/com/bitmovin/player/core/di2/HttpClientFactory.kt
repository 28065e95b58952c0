/*
 * Creates a new media3 WebvttParser on every call, using its default constructor and sharing no
 * state.
 */
package com.bitmovin.player.core.di2

import androidx.media3.extractor.text.webvtt.WebvttParser

abstract class HttpClientFactory {
    companion object HttpClientFactoryCompanion {
        fun createHttpClient(): WebvttParser {
            return WebvttParser()
        }
    }
}
