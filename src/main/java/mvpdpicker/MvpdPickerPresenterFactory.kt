/*
 * Creates the picker presenter and sets its view, navigator and use case from three providers,
 * producing one new presenter per call.
 */
package mvpdpicker

import app.zenralix.picker.MvpdAuthUseCase
import app.zenralix.picker.MvpdListNavigator
import app.zenralix.picker.MvpdPickerPresenter
import app.zenralix.picker.MvpdPickerView
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The TV-provider picker's presenter over its activity (the view), navigator and use case.
 */
class MvpdPickerPresenterFactory(
    private val viewProvider: Provider<MvpdPickerView>,
    private val navigatorProvider: Provider<MvpdListNavigator>,
    private val useCaseProvider: Provider<MvpdAuthUseCase>
) : Factory<MvpdPickerPresenter> {
    /**
     * The presenter is built empty and filled in afterwards, so none of its three fields is set
     * until this method returns. Code that builds MvpdPickerPresenter directly has to set them
     * itself.
     */
    override fun get(): MvpdPickerPresenter {
        val presenter = MvpdPickerPresenter()
        presenter.view = viewProvider.get()
        presenter.navigator = navigatorProvider.get()
        presenter.useCase = useCaseProvider.get()
        return presenter
    }
}
