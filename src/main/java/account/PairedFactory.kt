/*
 * Each get wraps the DTC sign-in manager from its provider in a new DtcAuthWrapper, which serves
 * as the callbacks; a provider yielding anything else fails the cast with ClassCastException.
 */
package account

import app.auth.dtc.DtcAuthManager
import app.auth.ui.DtcAuthCallbacks
import app.auth.ui.DtcAuthWrapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The account screen's DTC callbacks (sign-out of the session, travel rights) over the DTC sign-in;
 * the account client comes along with it, which the callbacks do not use.
 */
class PairedFactory(
    private val dtcAuthProvider: Provider<*>,
    private val accountApiProvider: Provider<*>
) : Factory<DtcAuthCallbacks> {
    override fun get(): DtcAuthCallbacks = DtcAuthWrapper(dtcAuthProvider.get() as DtcAuthManager)
}
