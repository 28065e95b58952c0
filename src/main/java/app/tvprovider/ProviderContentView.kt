package app.tvprovider

import app.ui.Reloadable

/**
 * A provider view that can also show the provider screen itself.
 */
interface ProviderContentView : Reloadable{
    fun showProviderScreen()
}
