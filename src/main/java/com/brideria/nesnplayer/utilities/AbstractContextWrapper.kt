package com.brideria.nesnplayer.utilities

import android.content.Context
import android.content.ContextWrapper
import com.brideria.nesnplayer.utilities.view.AbstractResourceWrapper

/**
 * Subclasses supply their own resources in place of the base context's.
 */
abstract class AbstractContextWrapper(base: Context) : ContextWrapper(base) {
    abstract override fun getResources(): AbstractResourceWrapper
}
