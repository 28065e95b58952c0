package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import app.favorites.FavoritePickFragment;
import app.settings.AppPreferences;
import presentation.FavouritesPresenterContract;
import service.ScheduledForegroundService;

/**
 * Injects a FavoritePickFragment from its activity subcomponent and the app graph.
 */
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
        // The child injector comes from the activity subcomponent, so nested fragments resolve
        // against the same activity scope.
        fragment.injector = this.subcomponentFactory.androidInjector();
        // Fetched but not stored; calling get() still triggers creation of the singleton service
        // on first use.
        ScheduledForegroundService service = (ScheduledForegroundService) this.appComponent.scheduledForegroundServiceProvider.get();
        fragment.loadingHelper = (DialogProvider) this.subcomponentFactory.loadingDialogHelperProvider.get();
        // The presenter binding is stored in a field named analyticsTracker.
        fragment.analyticsTracker = (FavouritesPresenterContract) this.subcomponentFactory.favouritesPresenterProvider.get();
        fragment.preferences = (AppPreferences) this.appComponent.appPreferencesProvider.get();
    }
}
