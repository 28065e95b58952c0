/*
 * Retrofit endpoint that fetches Android_Config.json relative to the base URL and emits one
 * RemoteAPI value as a Single.
 */
package com.brideria.nesnplayer.services.api.remote

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI

import io.reactivex.Single

import retrofit2.http.GET

interface RemoteApi {
    @GET("Android_Config.json")
    fun getRemoteAPI() : Single<RemoteAPI>
}
