/*
 * Abstract Android ContextWrapper whose base context starts as null; only subclasses can construct
 * it.
 */
package app.analytics

import android.content.ContextWrapper

abstract class ContextBase protected constructor(): ContextWrapper(null)
