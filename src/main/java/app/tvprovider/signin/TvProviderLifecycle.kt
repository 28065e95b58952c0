/*
 * A Reloadable contract that adds a step for preparing the provider view.
 */
package app.tvprovider.signin

import app.ui.Reloadable

interface TvProviderLifecycle: Reloadable {
    fun prepareView()
}
