package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;

import app.settings.AppPreferences;
import app.team.TeamsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the teams page (TeamsFragment): the main screen's fragment injector for its team pages,
 * the progress dialog and the preferences that remember the team on screen.
 */
public final class TeamsFragmentSubcomponent implements AndroidInjector<TeamsFragment> {
    public final AppComponentImpl appComponent;
    public final MainActivitySubcomponentImpl parentComponent;

    public TeamsFragmentSubcomponent(AppComponentImpl appComponent, MainActivitySubcomponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public void inject(TeamsFragment fragment) {
        fragment.injector = parentComponent.createInjector();
        fragment.setLoadingHelper((DialogProvider) parentComponent.noOpProvider.get());
        fragment.preferencesProvider = (AppPreferences) appComponent.appPreferencesProvider.get();
    }
}
