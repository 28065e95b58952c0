/*
 * Constructing one initializes the Facebook SDK if this process has not already done so.
 */
package providers

import android.content.Context
import com.facebook.FacebookSdk

/**
 * Makes the social sign-in provider (the Facebook SDK) ready before the sign-in forms show: it is
 * initialized once per process with the application context.
 */
class ProviderInitializer(context: Context) {
    init {
        // The check makes repeated construction do nothing more. Passing the application context
        // keeps the SDK from holding any activity.
        if (!FacebookSdk.isInitialized()) {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
    }
}
