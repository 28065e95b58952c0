/*
 * Builder for ClipsFragment injectors nested under a main-activity subcomponent and a
 * container-fragment subcomponent. seedInstance stores the fragment. build checks that it is set
 * and hands it, with all three parent components, to a new ClipsFragmentSubcomponent.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import clips.ClipsFragment;
import dagger.android.AndroidInjector;
import fragmentbindings.ClipsFragmentInjectorBuilder;

public final class ClipsFragmentSubcomponentBuilder extends ClipsFragmentInjectorBuilder {
    public ClipsFragment fragment;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponent;

    public final ContainerFragmentSubcomponent parentComponent;

    public ClipsFragmentSubcomponentBuilder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ContainerFragmentSubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was not called first.
        Preconditions.checkBuilderRequirement(this.fragment, ClipsFragment.class);
        return new ClipsFragmentSubcomponent(appComponent, mainActivitySubcomponent, parentComponent, fragment);
    }

    @Override
    public final void seedInstance(Object instance) {
        // Takes Object and casts, so any other type throws ClassCastException. A null passes the
        // cast and is then caught by requireNonNull.
        ClipsFragment fragment = (ClipsFragment) instance;
        Objects.requireNonNull(fragment);
        this.fragment = fragment;
    }
}
