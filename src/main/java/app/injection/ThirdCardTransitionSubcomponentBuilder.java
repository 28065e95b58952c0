/*
 * Builds the injector for ThirdCardTransitionActivity. seedInstance stores the activity, and
 * build() checks it and creates an Injector. inject() then assembles a new router and presenter by
 * field assignment and hands the presenter to the activity. The interactor is the only memoized
 * part, so repeated injections through one Injector share it but get a new router and presenter
 * each time.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;
import app.dtc.transition.ThirdCardTransitionBaseActivity;
import app.dtc.transition.ThirdCardTransitionInteractor;
import app.dtc.transition.ThirdCardTransitionPresenter;
import app.dtc.transition.ThirdCardTransitionRouterImpl;
import app.injection2.BrightcoveCmsFactory;
import app.schedule.TvScheduleService;
import app.settings.AppPreferences;
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity;
import dagger.android.AndroidInjector;

/**
 * Collects the ThirdCardTransitionActivity and builds its injector, which gives the activity its
 * presenter: the router and the interactor (DTC authorization and the TV schedule) over the
 * app-wide bindings.
 */
public final class ThirdCardTransitionSubcomponentBuilder extends ThirdCardTransitionBaseActivity {
    public final AppComponentImpl appComponent;
    public ThirdCardTransitionActivity activity;

    public ThirdCardTransitionSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void seedInstance(ThirdCardTransitionActivity instance) {
        // A null activity throws NullPointerException.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ThirdCardTransitionActivity> build() {
        // Throws IllegalStateException if build() runs before seedInstance.
        Preconditions.checkBuilderRequirement(this.activity, ThirdCardTransitionActivity.class);
        return new Injector(this.appComponent, this.activity);
    }

    /**
     * Injector for one ThirdCardTransitionActivity; the interactor is built once per activity.
     */
    public static final class Injector implements AndroidInjector<ThirdCardTransitionActivity> {
        public final AppComponentImpl appComponent;
        public final Provider activityProvider;
        public final Provider interactorProvider;

        public Injector(AppComponentImpl appComponent, ThirdCardTransitionActivity activity) {
            this.appComponent = appComponent;
            this.activityProvider = InstanceFactory.create(activity);
            // The interactor comes from a BrightcoveCmsFactory over the user repository and TV
            // schedule service providers. It is wrapped in DoubleCheck, so it is created on the
            // first get() and then reused.
            this.interactorProvider = DoubleCheck.provider(new BrightcoveCmsFactory(appComponent.userRepositoryProvider, appComponent.tvScheduleServiceProvider));
        }

        @Override
        public void inject(ThirdCardTransitionActivity instance) {
            // The preferences and the activity are read once and shared by the router and the
            // presenter, so both hold the same objects.
            AppPreferences preferences = (AppPreferences) this.appComponent.appPreferencesProvider.get();
            FragmentActivity activity = (FragmentActivity) this.activityProvider.get();
            ThirdCardTransitionRouterImpl router = new ThirdCardTransitionRouterImpl();
            router.preferencesProvider = preferences;
            router.activity = activity;
            ThirdCardTransitionPresenter presenter = new ThirdCardTransitionPresenter();
            presenter.router = router;
            presenter.preferencesProvider = preferences;
            presenter.activity = activity;
            // The cast requires the memoized provider to return a ThirdCardTransitionInteractor;
            // any other type throws ClassCastException.
            presenter.interactor = (ThirdCardTransitionInteractor) this.interactorProvider.get();
            presenter.tvScheduleProvider = (TvScheduleService) this.appComponent.tvScheduleServiceProvider.get();
            // The presenter goes to the activity passed to inject(), while its activity field
            // holds the seeded activity.
            instance.setPresenter(presenter);
        }
    }
}
