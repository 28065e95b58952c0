/*
 * Builds the injector for ScoreDetailsFragment. The Builder is seeded with the fragment, and
 * build() checks the seed and creates the subcomponent. The subcomponent's constructor wires view,
 * interactor, router and presenter providers once, and inject() then fills the fragment's fields
 * through a members injector. Each DoubleCheck wrapper memoizes, so one subcomponent hands out a
 * single presenter, interactor and router for its fragment.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.ScoreDetailsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsRouter_Factory;

/**
 * Injects a game's details page (ScoreDetailsFragment): its presenter over the scores client.
 */
public final class ScoreDetailsFragmentSubcomponentImpl implements ScoreDetailsFragmentSubcomponent {
    private final MembersInjector<ScoreDetailsFragment> membersInjector;

    public ScoreDetailsFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, ScoreDetailsFragment fragment) {
        // The seeded fragment is wrapped as the view provider. The providers are created in
        // dependency order because the presenter factory takes the interactor, view and router
        // providers as arguments.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(ScoreDetailsInteractor_Factory.create(mainComponent.activity, appComponent.tokenApiProvider));
        Provider router = DoubleCheck.provider(ScoreDetailsRouter_Factory.create());
        Provider presenter = DoubleCheck.provider(ScoreDetailsPresenter_Factory.create(interactor, view, router, mainComponent.sessionProvider, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider));
        // The members injector receives the main screen's fragment injector, the app resources
        // provider, the main screen's noOpProvider and this presenter provider.
        this.membersInjector = ScoreDetailsFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter);
    }

    @Override
    public void inject(ScoreDetailsFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the ScoreDetailsFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends ScoreDetailsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private ScoreDetailsFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(ScoreDetailsFragment fragment) {
            // Throws NullPointerException on a null fragment, so a missing instance surfaces at
            // seeding rather than in build().
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<ScoreDetailsFragment> build() {
            // Throws IllegalStateException if seedInstance was never called.
            Preconditions.checkBuilderRequirement(fragment, ScoreDetailsFragment.class);
            return new ScoreDetailsFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
