/*
 * Produces the provider page's controller and injects its view, interactor and navigator by
 * assigning fields.
 */
package picker

import auth.picker.MvpdPickerController
import auth.picker.PickerNavigator
import auth.picker.PickerView
import auth.picker.ProviderAuthInteractor
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The non-premium provider page's presenter (MvpdPickerController) over the page, its interactor
 * and navigator.
 */
class MvpdPresenterFactory(
    private val viewProvider: Provider<PickerView>,
    private val interactorProvider: Provider<ProviderAuthInteractor>,
    private val navigatorProvider: Provider<PickerNavigator>,
    private val index: Int
) : Factory<MvpdPickerController> {
    /**
     * Each of the three providers is asked once per call, and the controller comes back with all
     * three fields set. A controller built elsewhere starts with none of them.
     */
    override fun get(): MvpdPickerController {
        val presenter = MvpdPickerController()
        presenter.view = viewProvider.get()
        presenter.interactor = interactorProvider.get()
        presenter.navigator = navigatorProvider.get()
        return presenter
    }
}
