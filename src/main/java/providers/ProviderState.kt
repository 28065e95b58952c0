/*
 * Reads the Facebook SDK's initialization state once, when constructed; later changes are not
 * seen.
 */
package providers

import com.facebook.FacebookSdk

/**
 * Whether the social sign-in provider is ready, read when the sign-in forms start.
 */
class ProviderState {
    val isReady: Boolean = FacebookSdk.isInitialized()
}
