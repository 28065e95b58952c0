/*
 * Holds the Provider it is built with. Two of the Provider's methods supply data for requests, and
 * the other two store what the server grants.
 */
package com.brideria.nesnplayer.services.api.authenticator

/**
 * Authentication of the app's API calls. Its [Provider] supplies the device id and user agent that
 * the calls carry and keeps the token and role code that the server grants.
 */
class TokenAuthenticator(val provider: Provider) {

    interface Provider {
        fun getUUId(): String
        fun getUserAgent(): String
        fun saveToken(token: String)
        fun saveRoleCode(roleCode: String)
    }
}
