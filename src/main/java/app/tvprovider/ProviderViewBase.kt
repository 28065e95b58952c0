/*
 * Marker for provider views; it adds nothing beyond Refreshable.
 */
package app.tvprovider

import app.ui.Refreshable

interface ProviderViewBase : Refreshable
