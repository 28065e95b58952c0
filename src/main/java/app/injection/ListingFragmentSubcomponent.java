/*
 * Builds the ListingFragment's presenter graph and injects it. The constructor wires a data source
 * over the main activity and the listing API, the fragment itself, the listing items and the
 * presenter, each memoized for this subcomponent. inject then sets the fragment's injector,
 * loading helper and presenter.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import listing.ListingDataSourceFactory;
import listing.ListingFragment;
import listing.ListingItemsFactory;
import listing.ListingPresenter;
import listing.ListingPresenterFactory;
import service.ScheduledForegroundService;

public final class ListingFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponent;

    public final ContainerFragmentSubcomponent parentComponent;

    public Provider listingDataSourceProvider;

    public Provider fragmentProvider;

    public Provider listingItemsProvider;

    public Provider presenterProvider;

    public ListingFragmentSubcomponent(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ContainerFragmentSubcomponent parentComponent, ListingFragment fragment) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
        this.parentComponent = parentComponent;
        // The data source needs the main activity binding and the app-wide listing API client.
        this.listingDataSourceProvider = DoubleCheck.provider(new ListingDataSourceFactory(mainActivitySubcomponent.activityBinding, appComponent.listingApiProvider));
        // The very fragment passed to the constructor, which the presenter factory receives below.
        this.fragmentProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Starts from the factory's shared InstanceHolder instance; DoubleCheck still memoizes its
        // result per subcomponent.
        this.listingItemsProvider = DoubleCheck.provider(ListingItemsFactory.InstanceHolder.INSTANCE);
        // The presenter depends on the three providers above, plus the main activity's navigator
        // and the app-wide session state and provider-info repo. Those three providers must
        // therefore be assigned before this line.
        this.presenterProvider = DoubleCheck.provider(new ListingPresenterFactory(this.listingDataSourceProvider, this.fragmentProvider, this.listingItemsProvider, mainActivitySubcomponent.mainNavigatorProvider, appComponent.sessionStateProvider, appComponent.tvProviderInfoRepoProvider));
    }

    @Override
    public final void inject(Object instance) {
        ListingFragment fragment = (ListingFragment) instance;
        // Child fragments are injected through the container fragment's injector.
        fragment.injector = this.parentComponent.androidInjector();
        ScheduledForegroundService service = (ScheduledForegroundService) this.appComponent.scheduledForegroundServiceProvider.get();
        fragment.loadingHelper = (DialogProvider) this.mainActivitySubcomponent.loadingDialogHelperProvider.get();
        // Memoized, so repeated inject calls hand over the same presenter.
        fragment.presenter = (ListingPresenter) this.presenterProvider.get();
    }
}
