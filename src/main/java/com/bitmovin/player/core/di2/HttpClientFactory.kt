package com.bitmovin.player.core.di2

import http.HttpClient

abstract class HttpClientFactory {
    companion object HttpClientFactoryCompanion {
        /**
         * Each call creates a new client; nothing is shared between callers.
         */
        fun createHttpClient(): HttpClient {
            return HttpClient()
        }
    }
}
