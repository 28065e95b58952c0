package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import favorites.FavoritesActivityFragment;
import profile.FavoritesPresenter;

/**
 * This subcomponent holds no providers of its own, so the fragment shares the parent activity's
 * presenter and loading helper.
 */
public final class FavoritesActivityFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parent;

    public FavoritesActivityFragmentSubcomponent(AppComponentImpl appComponent, FavoritesActivitySubcomponent parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final void inject(Object instance) {
        injectFavoritesActivityFragment((FavoritesActivityFragment) instance);
    }

    private FavoritesActivityFragment injectFavoritesActivityFragment(
            FavoritesActivityFragment instance) {
        instance.androidInjector = parent.buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        // loadingDialogHelperProvider is the same provider the activity graph holds, so this
        // fragment and its sibling pages read a single loading helper.
        instance.dialogProvider = (DialogProvider) parent.loadingDialogHelperProvider.get();
        instance.presenter = (FavoritesPresenter) parent.injectorProvider.get();

        return instance;
    }
}
