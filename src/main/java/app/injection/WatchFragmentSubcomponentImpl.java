/*
 * Builds the injector for WatchFragment. The Builder seeds the fragment, and build() checks it and
 * creates the subcomponent. The constructor wires memoized view, interactor, router and presenter
 * providers into the members injector that inject() applies. Unlike the other pages, the presenter
 * also takes the main screen's presenter and API providers and the main activity, and the fragment
 * receives several analytics trackers along with the presenter.
 */
package app.injection;

import javax.inject.Provider;

import modules.ProvideVodApiFactory;
import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.WatchFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.watch.WatchFragment;
import com.brideria.nesnplayer.ui.main.watch.WatchFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.watch.WatchInteractor_Factory;
import com.brideria.nesnplayer.ui.main.watch.WatchPresenter_Factory;
import com.brideria.nesnplayer.ui.main.watch.WatchRouter_Factory;

/**
 * Injects the watch page (WatchFragment): live channels and on-demand shelves over the schedule,
 * video, watch-purge and recommendation clients, sharing the main screen's presenter and
 * interactor.
 */
public final class WatchFragmentSubcomponentImpl implements WatchFragmentSubcomponent {
    private final MembersInjector<WatchFragment> membersInjector;

    public WatchFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, WatchFragment fragment) {
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        // The interactor combines the schedule, user store, search, TV provider info DAO, account
        // and irisTv update and recommendation providers. It also takes a VOD API provider that
        // this subcomponent creates from the app's API client builder factory and memoizes.
        Provider interactor = DoubleCheck.provider(WatchInteractor_Factory.create(appComponent.scheduleApiProvider, appComponent.userStoreProvider, DoubleCheck.provider(new ProvideVodApiFactory((Provider<Retrofit.Builder>) (Provider) appComponent.apiClientBuilderFactory)), appComponent.searchApiProvider, appComponent.tvProviderInfoDaoProvider, appComponent.accountApiProvider, appComponent.irisTvVideoUpdateProvider, appComponent.irisTvRecommendationApiProvider));
        Provider router = DoubleCheck.provider(WatchRouter_Factory.create(mainComponent.activity));
        // The presenter is built from this page's interactor, view and router, plus the main
        // screen's session, API and presenter providers and the main activity. It also takes the
        // app's TV provider info repo, session state, TV provider info store and user model
        // providers.
        Provider presenter = DoubleCheck.provider(WatchPresenter_Factory.create(mainComponent.sessionProvider, interactor, mainComponent.apiProvider, view, mainComponent.presenterProvider, router, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider, mainComponent.activity, appComponent.tvProviderInfoStoreProvider, appComponent.userModelRepoFactory));
        // The members are the fragment injector, the app resources, the noOpProvider, this
        // presenter, the user store, the main presenter and the session provider, which is passed
        // twice. They also include the analytics, nielsen, aepAnalytics and
        // adobeMediaAnalyticsTracker providers.
        this.membersInjector = WatchFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter, appComponent.userStoreProvider, mainComponent.presenterProvider, mainComponent.sessionProvider, mainComponent.sessionProvider, appComponent.analyticsProvider, appComponent.nielsenProvider, appComponent.aepAnalyticsProvider, appComponent.adobeMediaAnalyticsTrackerProvider);
    }

    @Override
    public void inject(WatchFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the WatchFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends WatchFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private WatchFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(WatchFragment fragment) {
            // A null fragment throws NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<WatchFragment> build() {
            // Throws IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(fragment, WatchFragment.class);
            return new WatchFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
