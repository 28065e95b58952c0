package app.injection;

import com.brideria.nesnplayer.ui.search.SearchableActivity;

import app.search.SearchPresenterContract;
import auth.picker.RepositoryFactory;
import dagger.android.AndroidInjector;
import di.internal.DependencyProvider;
import di.internal.InstanceProvider;
import di.internal.ProviderCache;
import landing.AdapterFactory;
import presentation.PresenterFactory;

/**
 * Injector for one SearchableActivity. It builds no dispatching map, so inject sets nothing but
 * the presenter.
 */
public final class SearchableActivitySubcomponentImpl implements AndroidInjector {
    public InstanceProvider activity;
    public DependencyProvider activityFactory;
    public DependencyProvider adapterProvider;
    public DependencyProvider activityHolderProvider;
    public DependencyProvider handleProvider;
    public DependencyProvider presenterProvider;
    public DependencyProvider searchPresenterProvider;

    /**
     * Every factory takes providers assigned earlier in this constructor. searchPresenterProvider
     * consumes presenterProvider, activityFactory, adapterProvider and handleProvider, so it has
     * to be created last.
     */
    public SearchableActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SearchableActivity searchableActivity) {
        this.presenterProvider = ProviderCache.memoize(new RepositoryFactory(appComponentImpl.apiServiceProvider, appComponentImpl.searchServiceProvider, appComponentImpl.contentServiceProvider, 1));
        this.activity = InstanceProvider.of(searchableActivity);
        this.activityFactory = ProviderCache.memoize(this.activity);
        this.activityHolderProvider = ProviderCache.memoize(this.activity);
        // Needs activityHolderProvider, which is assigned just above.
        this.adapterProvider = ProviderCache.memoize(new AdapterFactory(this.activityHolderProvider, appComponentImpl.appPreferencesProvider, 3));
        this.handleProvider = ProviderCache.memoize(this.activity);
        this.searchPresenterProvider = ProviderCache.memoize(new PresenterFactory(this.presenterProvider, appComponentImpl.schedulersProvider, this.activityFactory, this.adapterProvider, this.handleProvider, appComponentImpl.appPreferencesProvider, appComponentImpl.presenterDependencies, appComponentImpl.brazeTrackerProvider, 1));
    }

    @Override
    public final void inject(Object obj) {
        ((SearchableActivity) obj).presenter = (SearchPresenterContract) this.searchPresenterProvider.get();
    }
}
