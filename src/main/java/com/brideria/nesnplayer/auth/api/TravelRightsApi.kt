/*
 * Retrofit interface for the travel service in which every call returns an RxJava Observable.
 * Every call sends the API key as an apiKey header, and device-bound calls also send deviceId.
 * travel/play also takes a nonce header, the same kind of value that registerDevice returns.
 */
package com.brideria.nesnplayer.auth.api

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TravelRightsApi {
    @GET("travel/dma")
    fun getDma(
        @Header("apiKey") nesnApiKey: String,
        @Query("zipcode") zip_code: String
    ): Observable<DmaResponse>

    @POST("travel/register")
    fun registerDevice(
        @Header("apiKey") nesnApiKey: String,
        @Header("deviceId") deviceId: String,
    ): Observable<RegisterDeviceResponse>

    @POST("travel/play")
    fun playVideoRequest(
        @Header("apiKey") nesnApiKey: String,
        @Header("deviceId") deviceId: String,
        @Header("nonce") nonce: String,
        @Body playVideoRequest: PlayVideoRequest
    ): Observable<PlayVideoResponse>

    /**
     * This is a POST with no body, so only the apiKey header is sent.
     */
    @POST("tvProviders/all")
    fun getAllTvProviders(
        @Header("apiKey") nesnApiKey: String,
    ): Observable<TvProviderResponse>

    /**
     * Wrapping the reply in Response lets callers check the HTTP status and headers, not only the
     * parsed HeartbeatResponse.
     */
    @POST("travel/heartbeat")
    fun sendHeartbeat(
        @Header("apiKey") nesnApiKey: String,
        @Header("deviceId") deviceId: String,
        @Body heartbeatRequest: HeartbeatRequest
    ): Observable<Response<HeartbeatResponse>>

    @POST("travel/cancel")
    fun cancelHeartbeat(
        @Header("apiKey") nesnApiKey: String,
        @Header("deviceId") deviceId: String,
        @Body heartbeatRequest: HeartbeatRequest
    ): Observable<Response<HeartbeatResponse>>
}
