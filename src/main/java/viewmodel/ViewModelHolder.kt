package viewmodel

import androidx.lifecycle.p0_2

/**
 * Holds one p0_2 store; the companion hands out a single lazily built holder shared by every
 * caller.
 */
class ViewModelHolder {
    val store: p0_2 = p0_2()

    companion object {

        @JvmStatic
        val instanceLazy by lazy {
            ViewModelHolder()
        }
    }
}
