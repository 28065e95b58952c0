/*
 * Builds a new ProviderPresenterImpl on each get and sets its loading, content and error views as
 * properties after construction, each resolved from its provider at that moment.
 */
package tvprovider

import app.tvprovider.ProviderContentView
import app.tvprovider.ProviderLoadingView
import app.tvprovider.ProviderPresenterImpl
import app.tvprovider.ProviderViewBase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The manage-TV-provider screen's presenter over the activity (its loading view), the screen that
 * shows the provider page and the error view.
 */
class ProviderPresenterFactory(
    private val loadingViewProvider: Provider<ProviderLoadingView>,
    private val contentViewProvider: Provider<ProviderContentView>,
    private val errorViewProvider: Provider<ProviderViewBase>
) : Factory<ProviderPresenterImpl> {
    override fun get(): ProviderPresenterImpl {
        // The presenter has no views until these three assignments finish, so its constructor
        // cannot reach them.
        val presenter = ProviderPresenterImpl()
        presenter.loadingView = loadingViewProvider.get()
        presenter.contentView = contentViewProvider.get()
        presenter.errorView = errorViewProvider.get()
        return presenter
    }
}
