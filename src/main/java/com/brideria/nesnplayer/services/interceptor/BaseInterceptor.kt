/*
 * Reads a whole response body as UTF-8 text without consuming it, for interceptor subclasses.
 */
package com.brideria.nesnplayer.services.interceptor

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseInterceptor: Interceptor {

    companion object {

        private val UTF8 = Charset.forName("UTF-8")
    }

    fun requestBodyAsString(response: Response): String {
        val responseBody = response.body!!
        val source = responseBody.source()

        // Buffer the entire body for later reading
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // Reading a clone leaves the buffered bytes in place for whoever reads the body next.
        val buffer = source.buffer().clone()

        return buffer.readString(UTF8)
    }
}
