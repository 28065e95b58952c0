package app.injection;

import app.ui.BaseFragment;
import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import favorites.FavoritesListFragment;
import service.ScheduledForegroundService;

/**
 * Injects FavoritesListFragment using only the parent activity subcomponent and the app graph.
 */
public final class FavoritesListFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parentComponent;

    public FavoritesListFragmentSubcomponent(AppComponentImpl appComponent, FavoritesActivitySubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void inject(Object instance) {
        // Only BaseFragment fields are filled, so the fragment gets an injector and loading
        // helper.
        BaseFragment fragment = (FavoritesListFragment) instance;
        fragment.injector = this.parentComponent.androidInjector();
        // Unused result; the call only ensures the singleton service is created.
        ScheduledForegroundService service = (ScheduledForegroundService) this.appComponent.scheduledForegroundServiceProvider.get();
        fragment.loadingHelper = (DialogProvider) this.parentComponent.loadingDialogHelperProvider.get();
    }
}
