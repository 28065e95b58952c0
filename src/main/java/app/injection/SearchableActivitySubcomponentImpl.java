/*
 * Builds memoized providers for one SearchableActivity and injects only its presenter. Unlike the
 * category, main and manage-account components, it keeps no app component reference and sets no
 * injector on the activity. It reads every app-wide provider it needs once, in the constructor.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.brideria.nesnplayer.ui.search.SearchableActivity;

import app.search.SearchPresenterContract;
import auth.picker.RepositoryFactory;
import dagger.android.AndroidInjector;
import landing.AdapterFactory;
import presentation.PresenterFactory;

public final class SearchableActivitySubcomponentImpl implements AndroidInjector {
    public Provider activity;
    public Provider activityFactory;
    public Provider adapterProvider;
    public Provider activityHolderProvider;
    public Provider handleProvider;
    public Provider presenterProvider;
    public Provider searchPresenterProvider;

    public SearchableActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SearchableActivity searchableActivity) {
        // Repository over the user, team and video sources, created first because the presenter
        // factory at the end takes it.
        this.presenterProvider = DoubleCheck.provider(new RepositoryFactory(appComponentImpl.userRepositoryProvider, appComponentImpl.teamsRepositoryProvider, appComponentImpl.videoApiProvider, 1));
        this.activity = InstanceFactory.create(searchableActivity);
        this.activityFactory = DoubleCheck.provider(this.activity);
        this.activityHolderProvider = DoubleCheck.provider(this.activity);
        // Must follow the assignment of activityHolderProvider, which it takes as input.
        this.adapterProvider = DoubleCheck.provider(new AdapterFactory(this.activityHolderProvider, appComponentImpl.appPreferencesProvider, 3));
        this.handleProvider = DoubleCheck.provider(this.activity);
        // Assigned last because it consumes every provider above; being memoized, it hands the
        // same presenter to each inject call.
        this.searchPresenterProvider = DoubleCheck.provider(new PresenterFactory(this.presenterProvider, appComponentImpl.scheduledWorkProvider, this.activityFactory, this.adapterProvider, this.handleProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.userModelRepoFactory, appComponentImpl.notificationHelperProvider, 1));
    }

    @Override
    public final void inject(Object obj) {
        ((SearchableActivity) obj).presenter = (SearchPresenterContract) this.searchPresenterProvider.get();
    }
}
