/*
 * Injects a FavoriteSelectFragment with its base-fragment fields only: child injector, strings and
 * loading dialog. These come from the favorites activity subcomponent or the app component. Unlike
 * the pick fragment, it sets no presenter.
 */
package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class FavoritesListFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parentComponent;

    public FavoritesListFragmentSubcomponent(AppComponentImpl appComponent, FavoritesActivitySubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast to FavoriteSelectFragment makes a wrong instance fail with ClassCastException.
        // The fields set afterwards all belong to BaseFragment.
        BaseFragment fragment = (FavoriteSelectFragment) instance;
        fragment.childFragmentInjector = (DispatchingAndroidInjector) this.parentComponent.buildDispatchingInjector();
        this.appComponent.scheduledForegroundServiceProvider.get();
        fragment.stringProvider = (StringProvider) this.appComponent.appResourcesProvider.get();
        fragment.dialogProvider = (DialogProvider) this.parentComponent.loadingDialogHelperProvider.get();
    }
}
