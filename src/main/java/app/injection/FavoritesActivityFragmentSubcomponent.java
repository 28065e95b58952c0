package app.injection;

import dagger.android.AndroidInjector;
import favorites.FavoritesActivityFragment;
import profile.FavoritesPresenter;
import shared.ScreenState;

/**
 * This subcomponent holds no providers of its own, so the fragment shares the parent activity's
 * presenter and screen state.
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
        // favoritesProvider is the same provider the activity graph holds, so the activity and
        // this fragment read a single screen state.
        instance.screenState = (ScreenState) parent.favoritesProvider.get();
        instance.presenter = (FavoritesPresenter) parent.injectorProvider.get();

        return instance;
    }
}
