/*
 * Turns failed HTTP calls into exceptions before they reach callers. intercept first checks
 * connectivity, then sends the request. Responses with one of the listed status codes have their
 * body read through requestBodyAsString and end in an ApiException, either parsed from the body by
 * handleStatusErrorCode or carrying SERVER_CRITICAL_ERROR. Every other status is returned
 * unchanged, and a socket timeout during the call is rethrown as an ApiException with
 * SOCKET_TIMEOUT_ERROR.
 */
package com.brideria.nesnplayer.services.interceptor

import android.app.Application
import android.util.Log

import com.google.gson.Gson
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.error.ReasonCodeEnum
import com.brideria.nesnplayer.services.exception.ApiException
import com.brideria.nesnplayer.services.exception.NoConnectivityException
import com.brideria.nesnplayer.utilities.network.NetworkUtil

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor(val application: Application) : BaseInterceptor() {

    companion object {

        /**
         * Keys whose presence anywhere in the body marks it as a structured error; the check is a
         * plain substring test, not a JSON parse.
         */
        private const val STATUS_ERROR = "status"
        private const val STATUS_ERROR_REASON_CODE = "reasonCode"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Fail early with a `NoConnectivityException` when there is no network connection
        if (!NetworkUtil.isNetworkAvailable(application)) {
            // Thrown before anything is sent, so no request goes out while NetworkUtil reports no
            // connection.
            throw NoConnectivityException()
        } else {

            try {
                val response = chain.proceed(chain.request())

                when (response.code) {

                    HttpURLConnection.HTTP_BAD_REQUEST, // 400
                    HttpURLConnection.HTTP_UNAUTHORIZED, // 401
                    HttpURLConnection.HTTP_FORBIDDEN, // 403
                    HttpURLConnection.HTTP_NOT_FOUND, // 404
                    HttpURLConnection.HTTP_INTERNAL_ERROR, // 500
                    HttpURLConnection.HTTP_UNAVAILABLE, // 503
                    555 -> {

                        val body = requestBodyAsString(response)

                        // A blank body, or one naming neither key, gets the generic error; for
                        // example an empty 503 body takes the else branch.
                        if (body.trim().isNotEmpty() &&
                            (body.contains(STATUS_ERROR) || body.contains(STATUS_ERROR_REASON_CODE))) {
                            handleStatusErrorCode(body)
                        } else {
                            throw ApiException(Error().setReasonCodeEnum(ReasonCodeEnum.SERVER_CRITICAL_ERROR))
                        }
                    }

                    else -> return response
                }
            } catch (e: SocketTimeoutException) {
                throw ApiException(Error().setReasonCodeEnum(ReasonCodeEnum.SOCKET_TIMEOUT_ERROR))
            }
        }
    }

    /**
     * Returns Nothing so the when branch needs no value. If Gson fails to parse the body or yields
     * null, the failure is logged and a generic SERVER_CRITICAL_ERROR is thrown instead.
     */
    private fun handleStatusErrorCode(body: String): Nothing {
        var apiError: Error? = null
        try {
            val jsonAdapter = Gson().getAdapter(
                Error::class.java
            )
            apiError = jsonAdapter.fromJson(body)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.message, e)
        }

        throw ApiException(apiError ?: Error().setReasonCodeEnum(ReasonCodeEnum.SERVER_CRITICAL_ERROR))
    }
}
