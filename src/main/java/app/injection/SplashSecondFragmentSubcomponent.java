/*
 * Builds and applies the injector for SplashSecondFragment. The Builder is seeded with the
 * fragment, and build() checks the seed and creates the subcomponent from the app and parent
 * components. inject() creates a members injector on each call and applies it to the passed
 * object. Nothing here is memoized; the subcomponent only passes along providers owned by its
 * parent and by the app component.
 */
package app.injection;

import javax.inject.Provider;

import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment;
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Injects SplashSecondFragment: only its BaseFragment fields, the parent's dispatching injector,
 * the app's string provider and the parent's loading helper.
 */
public final class SplashSecondFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;
    public final SplashActivitySubcomponent parent;

    public SplashSecondFragmentSubcomponent(AppComponentImpl appComponent, SplashActivitySubcomponent splashActivitySubcomponent) {
        this.appComponent = appComponent;
        this.parent = splashActivitySubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        // A method reference turns the parent's injector method into a Provider, so the parent's
        // injector is read only when the members injector calls get().
        Provider injector = this.parent::injector;
        // The cast throws ClassCastException if inject() receives anything other than a
        // SplashSecondFragment.
        SplashSecondFragment_MembersInjector.create(injector, this.appComponent.appResourcesProvider, this.parent.loadingHelperProvider)
            .injectMembers((SplashSecondFragment) obj);
    }

    /**
     * Holds the seeded SplashSecondFragment and the parent activity subcomponent needed by build().
     */
    public static final class Builder extends AndroidInjector.Builder<SplashSecondFragment> {
        public final AppComponentImpl appComponent;
        public final SplashActivitySubcomponent parent;
        public SplashSecondFragment fragment;

        public Builder(AppComponentImpl appComponent, SplashActivitySubcomponent splashActivitySubcomponent) {
            this.appComponent = appComponent;
            this.parent = splashActivitySubcomponent;
        }

        @Override
        public final void seedInstance(SplashSecondFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public final AndroidInjector<SplashSecondFragment> build() {
            Preconditions.checkBuilderRequirement(this.fragment, SplashSecondFragment.class);
            return new SplashSecondFragmentSubcomponent(this.appComponent, this.parent);
        }
    }
}
