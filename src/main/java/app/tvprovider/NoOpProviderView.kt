/*
 * ProviderViewBase implementation whose refresh method has an empty body.
 */
package app.tvprovider

class NoOpProviderView : ProviderViewBase {
    override fun refresh() {
        // Do nothing
    }
}
