/*
 * A Dagger factory that pairs the results of two providers.
 */
package factories

import dagger.internal.Factory
import javax.inject.Provider

/**
 * The pair of two bindings handed on together (the app config and the TV-provider sign-in for the
 * login tab).
 */
class PairFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>
) : Factory<Pair<Any?, Any?>> {
    /**
     * Both providers are asked on each get, the first before the second. Either value may be null,
     * and the pair keeps it as it is.
     */
    override fun get(): Pair<Any?, Any?> = Pair(firstProvider.get(), secondProvider.get())
}
