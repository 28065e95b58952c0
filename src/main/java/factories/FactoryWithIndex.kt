/*
 * A Dagger factory that returns whatever its activity provider yields on each get call.
 */
package factories

import dagger.internal.Factory
import javax.inject.Provider

/**
 * One product over an activity's binding, chosen by index: 1 is the activity itself as the host
 * of its fragments' helpers (the sign-in-or-up activity for its login tab).
 */
class FactoryWithIndex(
    private val activityProvider: Provider<*>,
    private val index: Int
) : Factory<Any> {
    /**
     * The !! throws NullPointerException when the provider yields null, so this binding never
     * hands out null.
     */
    override fun get(): Any = activityProvider.get()!!
}
