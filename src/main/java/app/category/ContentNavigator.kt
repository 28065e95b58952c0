/*
 * Combines LoadingView with calls to toggle loading and show an optional error text.
 */
package app.category

import app.ui.LoadingView

interface ContentNavigator : LoadingView {
    fun setLoading(loading: Boolean)
    fun showError(text: String?)
}
