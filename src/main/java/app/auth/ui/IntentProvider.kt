/*
 * Wraps one Intent as a function that returns that same instance on every call.
 */
package app.auth.ui

import android.content.Intent

class IntentProvider(private val intent: Intent) : Function0<Intent> {

    override fun invoke(): Intent {
        return intent
    }

}
