/*
 * Builds the injector for ScoreFragment. The Builder takes the fragment through seedInstance, and
 * build() verifies it and constructs the subcomponent. The constructor chains memoized providers
 * from view, interactor and router into the presenter, then creates the members injector that
 * inject() uses. One subcomponent therefore gives one presenter per seeded fragment.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment;
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.ScoreInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.ScorePresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.ScoreRouter_Factory;

/**
 * Injects the scores page (ScoreFragment): its presenter over the scores client.
 */
public final class ScoreFragmentSubcomponentImpl implements ScoreFragmentSubcomponent {
    private final MembersInjector<ScoreFragment> membersInjector;

    public ScoreFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, ScoreFragment fragment) {
        // The view provider always returns the seeded fragment. The interactor uses the main
        // activity and the token API provider, and the router here also takes the main activity.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(ScoreInteractor_Factory.create(mainComponent.activity, appComponent.tokenApiProvider));
        Provider router = DoubleCheck.provider(ScoreRouter_Factory.create(mainComponent.activity));
        Provider presenter = DoubleCheck.provider(ScorePresenter_Factory.create(interactor, view, router, mainComponent.sessionProvider, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider));
        // Besides the presenter, the fragment also gets the app's analytics provider; this is the
        // one member that the details page does not receive.
        this.membersInjector = ScoreFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter, appComponent.analyticsProvider);
    }

    @Override
    public void inject(ScoreFragment fragment) {
        // Uses the members injector built in the constructor, so each call injects the same
        // memoized presenter.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the ScoreFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends ScoreFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private ScoreFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(ScoreFragment fragment) {
            // A null fragment throws NullPointerException immediately.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<ScoreFragment> build() {
            // Throws IllegalStateException when build() runs before seedInstance.
            Preconditions.checkBuilderRequirement(fragment, ScoreFragment.class);
            return new ScoreFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
