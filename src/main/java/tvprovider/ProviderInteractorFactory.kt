/*
 * Hands out a new NoOpProviderView on each get through one shared factory, which Java reads as the
 * static field InstanceHolder.INSTANCE because of @JvmField.
 */
package tvprovider

import app.tvprovider.NoOpProviderView
import dagger.internal.Factory

/**
 * The manage-TV-provider screen's error view: the screen shows its errors in the provider page
 * itself, so this view has nothing to refresh.
 */
class ProviderInteractorFactory private constructor() : Factory<NoOpProviderView> {
    override fun get(): NoOpProviderView = NoOpProviderView()

    object InstanceHolder {
        @JvmField
        val INSTANCE = ProviderInteractorFactory()
    }
}
