/*
 * Resources subclass whose base gets the given assets, metrics and configuration. Every string,
 * text, plural and array lookup is forwarded to the resources returned by the delegate
 * ResourceHolder, and each call asks the delegate again. Only the overridden text methods are
 * redirected; other lookups stay with the base resources.
 */
package app.text

import android.content.res.AssetManager
import android.content.res.Configuration
import android.util.DisplayMetrics
import app.localization.ResourceHolder
import app.resources.BaseResources

class ResourcesWrapper(
        assets: AssetManager,
        metrics: DisplayMetrics,
        configuration: Configuration,
        val delegate: ResourceHolder
) : BaseResources(assets, metrics, configuration) {

    override fun getQuantityString(id: Int, quantity: Int): String {
        return delegate.getResources().getQuantityString(id, quantity)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return delegate.getResources().getQuantityText(id, quantity)
    }

    override fun getString(id: Int): String {
        return delegate.getResources().getString(id)
    }

    override fun getStringArray(id: Int): Array<String> {
        return delegate.getResources().getStringArray(id)
    }

    /**
     * Goes through getString, so the result is plain text and any styling spans in the resource
     * are dropped.
     */
    override fun getText(id: Int): CharSequence {
        return delegate.getResources().getString(id)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        // Succeeds at runtime because a JVM String[] is also a CharSequence[]; the elements are
        // plain strings.
        return delegate.getResources().getStringArray(id) as Array<CharSequence>
    }

    /**
     * Returns the untrimmed string when it has any non-whitespace character; otherwise it returns
     * def. For example, "  " gives def, and if def is null the !! throws NullPointerException.
     */
    override fun getText(id: Int, def: CharSequence?): CharSequence {
        val originalString = delegate.getResources().getString(id)
        val trimmedString = originalString.trim()

        return if (trimmedString.isNotEmpty()) {
            originalString
        } else {
            def!!
        }
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return delegate.getResources().getQuantityString(id, quantity, *formatArgs)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return delegate.getResources().getString(id, *formatArgs)
    }
}
