package com.brideria.nesnplayer.utilities

import android.content.Context
import android.content.ContextWrapper
import com.brideria.nesnplayer.utilities.view.AbstractResourceWrapper

/**
 * Subclasses must supply resources_2 alongside the base ContextWrapper.
 */
abstract class AbstractContextWrapper(base: Context) : ContextWrapper(base) {
    abstract val resources_2: AbstractResourceWrapper
}
