/*
 * Marker for the account screen's view, adding nothing beyond LoadingView.
 */
package app.auth.ui

import app.ui.LoadingView

interface AccountView : LoadingView
