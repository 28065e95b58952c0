/*
 * Collects the NonPremiumMvpdFragment to inject and creates a NonPremiumMvpdFragmentSubcomponent
 * with it, the app component and the picker activity parent; seedInstance must run before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;
import java.util.Objects;
import auth.picker.NonPremiumMvpdFragment;

public final class NonPremiumMvpdFragmentSubcomponentBuilder extends AndroidInjector.Builder<NonPremiumMvpdFragment> {
    public final AppComponentImpl appComponent;

    public final MvpdPickerActivitySubcomponent parent;

    public NonPremiumMvpdFragment fragment;

    public NonPremiumMvpdFragmentSubcomponentBuilder(
            AppComponentImpl appComponent,
            MvpdPickerActivitySubcomponent parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final void seedInstance(NonPremiumMvpdFragment instance) {
        // requireNonNull rejects a null fragment with NullPointerException at seeding time.
        this.fragment = Objects.requireNonNull((NonPremiumMvpdFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Fails with IllegalStateException when build is called before seedInstance.
        Preconditions.checkBuilderRequirement(fragment, NonPremiumMvpdFragment.class);

        return new NonPremiumMvpdFragmentSubcomponent(appComponent, parent, fragment);
    }
}
