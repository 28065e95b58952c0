/*
 * seedInstance records the bets fragment. build checks it and returns an Injector that holds only
 * the two components, and inject then reads each field from them at call time.
 */
package app.injection;

import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;
import app.bets.BetsFragment;
import app.injection3.BetsFragmentInjectorBuilder;
import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.ui.main.MainPresenter;
import com.brideria.nesnplayer.ui.main.injection.components.BetsFragmentSubcomponent;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Collects the bets page (BetsFragment) the main screen attaches and builds its injector: the
 * screen's fragment injector and progress dialog, Braze, Firebase, and the main screen's presenter
 * for the back handling of its web view.
 */
public final class BetsFragmentBuilder extends BetsFragmentInjectorBuilder {
    public final AppComponentImpl appComponent;
    public final MainActivitySubcomponentImpl mainComponent;
    public BetsFragment fragment;

    public BetsFragmentBuilder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public void seedInstance(BetsFragment betsFragment) {
        // Null throws NullPointerException here.
        this.fragment = Preconditions.checkNotNull(betsFragment);
    }

    @Override
    public AndroidInjector<BetsFragment> build() {
        // Throws IllegalStateException if seedInstance never ran.
        Preconditions.checkBuilderRequirement(this.fragment, BetsFragment.class);
        // The Injector keeps no reference to the seeded fragment and fills whichever fragment
        // inject receives.
        return new Injector(appComponent, mainComponent);
    }

    /**
     * Sets the bets page's fields from the graph.
     */
    public static final class Injector implements BetsFragmentSubcomponent {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;

        Injector(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void inject(BetsFragment instance) {
            // A new fragment injector is made on every inject call.
            instance.injector = mainComponent.createInjector();
            // The value from the main component's provider is cast, so it must yield a
            // DialogProvider.
            instance.setLoadingHelper((DialogProvider) mainComponent.noOpProvider.get());
            instance.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();
            instance.setAnalytics((FirebaseTracker) appComponent.screenTrackerProvider.get());
            // The main screen's own presenter is handed over, so the bets page navigates through
            // the same object as its host.
            instance.setMainNavigator((MainPresenter) mainComponent.presenterProvider.get());
        }
    }
}
