package com.brideria.nesnplayer.common

/**
 * App-wide switches of the older screens.
 */
object Constants {

    /**
     * The account sign-in of this version (email accounts, AccountSignInOrUpActivity) is on: the
     * splash and sign-out screens check the login instead of the guest flow.
     */
    const val NEW_LOGIN_FLAG = true
}
