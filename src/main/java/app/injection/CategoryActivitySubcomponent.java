/*
 * Injects a CategoryListFragment. The constructor builds memoized providers from three sources:
 * the app component, the enclosing CategoryActivitySubcomponentImpl and the fragment itself.
 * inject() then copies their values into the fragment. The presenter depends on the category
 * provider, the feed provider and the fragment holder, so those are assigned before it. Each
 * DoubleCheck provider creates its value once per instance of this class and returns that same
 * value afterwards.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import categorydata.CategoryFactory;
import categorydata.FeedFactory;
import app.category.CategoryFragmentProvider;
import com.brideria.nesnplayer.ui.category.CategoryListFragment;
import com.brideria.nesnplayer.ui.category.CategoryPresenter;
import app.config2.AppConfig;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.providers.DialogProvider;

public final class CategoryActivitySubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;
    /**
     * Enclosing activity-level graph; it supplies the activity providers, the fragment's
     * dispatcher and its loading helper.
     */
    public final CategoryActivitySubcomponentImpl module;
    public Provider categoryProvider;
    public Provider injectorProvider;
    public Provider feedProvider;
    public Provider viewModelProvider;

    public CategoryActivitySubcomponent(AppComponentImpl appComponent, CategoryActivitySubcomponentImpl module, CategoryListFragment categoryListFragment) {
        this.appComponent = appComponent;
        this.module = module;
        this.categoryProvider = DoubleCheck.provider(new CategoryFactory(appComponent.userRepositoryProvider, appComponent.videoApiProvider, appComponent.appPreferencesProvider, 0));
        this.injectorProvider = DoubleCheck.provider(InstanceFactory.create(categoryListFragment));
        this.feedProvider = DoubleCheck.provider(new FeedFactory(module.activityProvider, appComponent.appPreferencesProvider, 0));
        // Assigned last because it reads categoryProvider, injectorProvider and feedProvider,
        // which would still be null if they were assigned after this line.
        this.viewModelProvider = DoubleCheck.provider(new CategoryFragmentProvider(this.categoryProvider, this.injectorProvider, module.activityHolder, this.feedProvider, appComponent.appPreferencesProvider, appComponent.userModelRepoFactory, appComponent.scheduledWorkProvider, appComponent.notificationHelperProvider));
    }

    @Override
    public final void inject(Object obj) {
        // Any object other than a CategoryListFragment fails this cast with ClassCastException.
        CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
        // The fragment's dispatcher comes from the enclosing graph, not from this class.
        categoryListFragment.injector = this.module.createInjector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.apiConfigProvider.get();
        categoryListFragment.setLoadingHelper((DialogProvider) this.module.noOpProvider.get());
        // The first get() builds the presenter from its memoized inputs; later calls return the
        // same presenter.
        categoryListFragment.presenter = (CategoryPresenter) this.viewModelProvider.get();
    }
}
