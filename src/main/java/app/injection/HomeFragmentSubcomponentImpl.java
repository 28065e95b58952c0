/*
 * Each attach of the schedule fragment gets its own subcomponent. Builder collects the fragment,
 * build constructs this class, and the constructor wires view, interactor, router and presenter
 * before inject fills the fragment's fields. The main-screen component supplies the activity and
 * session providers, while the app component supplies the APIs, stores and analytics.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.HomeFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment;
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.home.ScheduleInteractor_Factory;
import com.brideria.nesnplayer.ui.main.home.SchedulePresenter_Factory;
import com.brideria.nesnplayer.ui.main.home.ScheduleRouter_Factory;

/**
 * Injects the schedule page (ScheduleFragment, the main screen's home tab): its presenter over the
 * TV schedule and news clients, TV-provider sign-in and the provider list, with the main screen
 * as its title and tab views.
 */
public final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private final MembersInjector<ScheduleFragment> membersInjector;

    public HomeFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, ScheduleFragment fragment) {
        // All wiring happens in the constructor, so the presenter exists once per subcomponent and
        // inject only hands it out.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(ScheduleInteractor_Factory.create(mainComponent.activity, appComponent.scheduleApiProvider, appComponent.listingApiProvider, appComponent.userStoreProvider, appComponent.tvProviderInfoDaoProvider, appComponent.sessionStateProvider));
        Provider router = DoubleCheck.provider(ScheduleRouter_Factory.create(mainComponent.activity));
        // The presenter and the fragment's own field take session from the same main-screen
        // provider.
        Provider presenter = DoubleCheck.provider(SchedulePresenter_Factory.create(mainComponent.sessionProvider, interactor, view, router, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider));
        this.membersInjector = ScheduleFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter, mainComponent.sessionProvider, appComponent.analyticsProvider, appComponent.nielsenProvider, appComponent.aepAnalyticsProvider);
    }

    @Override
    public void inject(ScheduleFragment fragment) {
        // Fields are set from the providers wired in the constructor, and calling this again hands
        // out the same memoized presenter.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the ScheduleFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends HomeFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private ScheduleFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(ScheduleFragment fragment) {
            // Null throws NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<ScheduleFragment> build() {
            // Throws IllegalStateException if seedInstance never ran.
            Preconditions.checkBuilderRequirement(fragment, ScheduleFragment.class);
            // Each build makes a new subcomponent, so a reattached fragment gets a new presenter
            // rather than the previous one.
            return new HomeFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
