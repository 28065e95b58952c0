package com.brideria.nesnplayer.providers

import com.brideria.nesnplayer.injection.scopes.AppScope
import com.brideria.nesnplayer.services.api.authenticator.TokenAuthenticator
import javax.inject.Inject

/**
 * Concrete implementation of [TokenAuthenticator.Provider] to provide the relevant implementations required for [TokenAuthenticator].
 */
@AppScope
class TokenAuthenticatorProvider @Inject constructor(): TokenAuthenticator.Provider {

    /**
     * Every call returns the same fixed string, so all users share one identifier.
     */
    override fun getUUId(): String {
        //Placeholder value
        return "return uuid"
    }

    override fun getUserAgent(): String {
        return "nesn-user-agent"
    }

    /**
     * The token is discarded, so nothing persists across calls or restarts.
     */
    override fun saveToken(token: String) {
        //Not stored
    }

    /**
     * The role code is discarded as well, so nothing can be read back later.
     */
    override fun saveRoleCode(roleCode: String) {
        //Not stored
    }
}
