/*
 * Interactor for the sign-in screen; its cleanUp does nothing.
 */
package com.brideria.nesnplayer.ui.authentication.authentication

import javax.inject.Inject

class AuthenticationInteractor @Inject
constructor() : AuthenticationContract.Interactor {
    override fun cleanUp() {
        // Do nothing for now
    }
}
