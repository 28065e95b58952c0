/*
 * Refreshable view that can also display the provider screen.
 */
package app.tvprovider

import app.ui.Refreshable

interface ProviderContentView : Refreshable {
    fun showProviderScreen()
}
