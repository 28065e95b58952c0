/*
 * Captures the NewsFragment to inject and creates a FragmentSubcomponent bound to the app
 * component and main activity parent; seedInstance must run before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;
import java.util.Objects;
import mainbindings.NewsFragmentInjectorBuilder;
import app.news.NewsFragment;

public final class FragmentSubcomponentBuilder extends NewsFragmentInjectorBuilder {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parent;

    public NewsFragment fragment;

    public FragmentSubcomponentBuilder(
            AppComponentImpl appComponent,
            MainActivitySubcomponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final void seedInstance(Object instance) {
        // Takes Object, so a wrong type fails with ClassCastException and null with
        // NullPointerException.
        this.fragment = Objects.requireNonNull((NewsFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(fragment, NewsFragment.class);

        return new FragmentSubcomponent(appComponent,parent,fragment);
    }
}
