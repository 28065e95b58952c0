/*
 * Captures the NestedFragment to inject and creates a NestedFragmentSubcomponent from three
 * enclosing graphs: the app component, the main activity subcomponent and the
 * ContainerFragmentSubcomponent passed in. All three are fixed at construction; only the fragment
 * varies, and seedInstance must come before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import containerbindings.NestedFragmentInjectorBuilder;
import dagger.android.AndroidInjector;
import java.util.Objects;
import nested.NestedFragment;

public final class NestedFragmentSubcomponentBuilder extends NestedFragmentInjectorBuilder {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parent;

    public final ContainerFragmentSubcomponent providerSubcomponent;

    public NestedFragment fragment;

    public NestedFragmentSubcomponentBuilder(
            AppComponentImpl appComponent,
            MainActivitySubcomponentImpl parent,
            ContainerFragmentSubcomponent providerSubcomponent) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.providerSubcomponent = providerSubcomponent;
    }

    @Override
    public final void seedInstance(Object instance) {
        // The cast makes a non-NestedFragment fail with ClassCastException; null fails with
        // NullPointerException.
        this.fragment = Objects.requireNonNull((NestedFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when build runs before seedInstance.
        Preconditions.checkBuilderRequirement(fragment, NestedFragment.class);

        return new NestedFragmentSubcomponent(appComponent, parent, providerSubcomponent, fragment);
    }
}
