/*
 * Holds the context's Resources; init reads the configuration locale but stores nothing.
 */
package app.ui.dialog2

import android.content.Context
import android.content.res.Resources
import java.util.Locale

class AppResources(context: Context) {
    val resources : Resources = context.resources

    init {
        val resourceLocale: Locale = resources.configuration.locale
    }
}
