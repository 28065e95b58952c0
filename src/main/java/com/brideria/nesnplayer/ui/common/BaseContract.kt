/*
 * Declares the contracts for each screen layer: the view shows progress and errors, and presenter,
 * interactor and router handle setup or cleanup.
 */
package com.brideria.nesnplayer.ui.common

import com.brideria.nesnplayer.services.api.error.Error

interface BaseContract{

    interface View {
        fun showProgressDialog()
        fun dismissProgressDialog()
        fun showError(error: Error)
    }

    interface Interactor {
        fun cleanUp()
    }

    interface Presenter {
        fun onInitializeRequested()
        fun onCleanUpRequested()
    }

    interface Router{
        fun cleanUp()
    }
}
