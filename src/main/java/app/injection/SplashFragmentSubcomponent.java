/*
 * Injects one SplashFragment using providers built from the app component, the fragment itself and
 * the parent SplashActivitySubcomponent. The constructor memoizes the fragment, the auth flow and
 * the player, then a view presenter that takes all three plus app-wide services and the parent's
 * activity. inject() gives the fragment the parent's dispatcher, the parent's shared loading
 * helper, that presenter and a screen tracker.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import analytics2.FirebaseTracker;
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment;
import app.config2.AppConfig;
import dagger.android.AndroidInjector;
import player.PlayerFactory;
import splashscreen.AuthFlowFactory;
import splashscreen.AuthViewPresenterFactory;
import app.auth.SplashView;
import com.brideria.nesnplayer.providers.DialogProvider;

public final class SplashFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final SplashActivitySubcomponent parent;
    public Provider fragmentHolder;
    public Provider authFlowProvider;
    public Provider playerProvider;
    public Provider viewProvider;

    public SplashFragmentSubcomponent(AppComponentImpl appComponent, SplashActivitySubcomponent splashActivitySubcomponent, SplashFragment splashFragment) {
        this.appComponent = appComponent;
        this.parent = splashActivitySubcomponent;
        // InstanceFactory.create throws NullPointerException for a null fragment.
        this.fragmentHolder = DoubleCheck.provider(InstanceFactory.create(splashFragment));
        this.authFlowProvider = DoubleCheck.provider(new AuthFlowFactory(appComponent.deviceInfoProvider, appComponent.scheduledJobProvider, appComponent.configApiProvider));
        // Uses the parent's raw activityHolder, so this player is built for the splash activity
        // that owns the parent.
        this.playerProvider = DoubleCheck.provider(new PlayerFactory(splashActivitySubcomponent.activityHolder, 1));
        // Assigned last because it reads fragmentHolder, authFlowProvider and playerProvider; its
        // ten inputs must stay in the factory's parameter order.
        this.viewProvider = DoubleCheck.provider(new AuthViewPresenterFactory(this.fragmentHolder, this.authFlowProvider, this.playerProvider, appComponent.scheduledWorkProvider, appComponent.applicationBinding, appComponent.apiConfigProvider, appComponent.appPreferencesProvider, appComponent.userModelRepoFactory, splashActivitySubcomponent.activityProvider, appComponent.accountRepoProvider));
    }

    @Override
    public final void inject(Object obj) {
        SplashFragment splashFragment = (SplashFragment) obj;
        // parent.injector() builds a fresh 16-entry map on each call.
        splashFragment.injector = this.parent.injector();
        // Resolved but not used
        AppConfig appConfig = (AppConfig) this.appComponent.apiConfigProvider.get();
        // The loading helper comes from the parent, so every SplashFragment under one activity
        // subcomponent shares the same DialogProvider.
        splashFragment.setLoadingHelper((DialogProvider) this.parent.loadingHelperProvider.get());
        // The memoized presenter is passed as a SplashView to setAdController; its first get()
        // creates it.
        splashFragment.setAdController((SplashView) this.viewProvider.get());
        splashFragment.setAnalytics((FirebaseTracker) this.appComponent.screenTrackerProvider.get());
    }
}
