/*
 * Retrofit interface. deleteAccount posts the request's userId and email as the request body to
 * account/delete, relative to the Retrofit instance's base URL; the body is encoded by that
 * instance's converter.
 */
package com.brideria.nesnplayer.ui.main.account.api

import app.api.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Provides a representation of HTTP client for the account calls of the sign-out page.
 */
interface AccountApi {
    /**
     * Deletes the signed-in account with the given account service user id and email.
     */
    @POST("account/delete")
    fun deleteAccount(@Body request: DeleteAccountRequest): ApiCall

    data class DeleteAccountRequest(val userId: String, val email: String)
}
