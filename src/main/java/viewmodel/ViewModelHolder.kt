package viewmodel

import androidx.lifecycle.ViewModelStore

/**
 * Holds one ViewModelStore; the companion hands out a single lazily built holder shared by every
 * caller.
 */
class ViewModelHolder {
    val store: ViewModelStore = ViewModelStore()

    companion object {

        @JvmStatic
        val instanceLazy by lazy {
            ViewModelHolder()
        }
    }
}
