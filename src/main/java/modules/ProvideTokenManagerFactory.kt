/*
 * Builds the token authenticator for the API clients, a new one on every call.
 */
package modules

import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider
import com.brideria.nesnplayer.services.api.authenticator.TokenAuthenticator
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The token authenticator of the API clients (device id, user agent, the tokens the back end
 * hands out).
 */
class ProvideTokenManagerFactory(
    private val module: UserModelRepoModule,
    private val tokenApiProvider: Provider<*>
) : Factory<TokenAuthenticator> {
    /**
     * Each call wraps a fresh TokenAuthenticatorProvider, so callers that get the authenticator
     * separately hold separate instances.
     */
    override fun get(): TokenAuthenticator = TokenAuthenticator(TokenAuthenticatorProvider())
}
