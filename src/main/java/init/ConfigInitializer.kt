/*
 * Constructing an instance installs a global RxJava 2 error handler, at most once.
 */
package init

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Configures the RxJava 2 streams that the main screen's pages run (the Application configures
 * the RxJava 3 ones): an error that arrives after its stream was disposed is logged instead of
 * ending the app.
 */
class ConfigInitializer {

    init {
        // The check keeps any handler already installed, so creating further instances never
        // replaces it.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler { e ->
                val cause = if (e is UndeliverableException) e.cause else e
                Log.e("Rxjava", "Undeliverable Exception: " + cause?.message)
            }
        }
    }
}
