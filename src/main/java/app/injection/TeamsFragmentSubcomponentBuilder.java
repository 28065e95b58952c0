/*
 * Builder for the TeamsFragment injector under the main activity subcomponent. seedInstance stores
 * the fragment. build checks that it was set and creates a TeamsFragmentSubcomponent from the app
 * and main activity components only.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injection3.TeamsFragmentInjectorBuilder;
import app.team.TeamsFragment;

public final class TeamsFragmentSubcomponentBuilder extends TeamsFragmentInjectorBuilder {
    public TeamsFragment holder;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parentComponent;

    public TeamsFragmentSubcomponentBuilder(AppComponentImpl appComponent, MainActivitySubcomponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called.
        Preconditions.checkBuilderRequirement(this.holder, TeamsFragment.class);
        return new TeamsFragmentSubcomponent(appComponent, parentComponent);
    }

    @Override
    public final void seedInstance(TeamsFragment fragment) {
        // Throws NullPointerException on null, so the stored fragment is never null once seeded.
        Objects.requireNonNull(fragment);
        this.holder = fragment;
    }
}
