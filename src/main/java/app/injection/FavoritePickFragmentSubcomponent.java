/*
 * Fills a FavoritePickFragment's fields from the favorites activity subcomponent and the app
 * component. It creates no providers of its own, so its values come from the parent components'
 * providers or from the dispatching injector the parent builds.
 */
package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;
import dagger.android.DispatchingAndroidInjector;

public final class FavoritePickFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent subcomponentFactory;

    public FavoritePickFragmentSubcomponent(AppComponentImpl appComponent, FavoritesActivitySubcomponent subcomponentFactory) {
        this.appComponent = appComponent;
        this.subcomponentFactory = subcomponentFactory;
    }

    @Override
    public final void inject(Object instance) {
        FavoritePickFragment fragment = (FavoritePickFragment) instance;
        // Child fragments of this page are injected through the dispatching injector that the
        // favorites activity subcomponent builds.
        fragment.childFragmentInjector = (DispatchingAndroidInjector) this.subcomponentFactory.buildDispatchingInjector();
        this.appComponent.scheduledForegroundServiceProvider.get();
        // The same app-wide string provider the other fragments receive.
        fragment.stringProvider = (StringProvider) this.appComponent.appResourcesProvider.get();
        fragment.dialogProvider = (DialogProvider) this.subcomponentFactory.loadingDialogHelperProvider.get();
        // The activity's presenter, under the page's contract.
        fragment.presenter = (FavoritesContract.Presenter) this.subcomponentFactory.injectorProvider.get();
        // The app-wide provider-info store, handed to the fragment typed as PreferencesProvider.
        fragment.preferencesProvider = (PreferencesProvider) this.appComponent.tvProviderInfoStoreProvider.get();
    }
}
