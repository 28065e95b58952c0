/*
 * Collects the FavoritesActivityFragment to inject and creates a
 * FavoritesActivityFragmentSubcomponent sharing the app component and
 * FavoritesActivitySubcomponent parent given at construction; seedInstance must be called before
 * build.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;
import favorites.FavoritesActivityFragment;
import java.util.Objects;

public final class FavoritesActivityFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoritesActivityFragment> {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parent;

    public FavoritesActivityFragment fragment;

    public FavoritesActivityFragmentSubcomponentBuilder(AppComponentImpl appComponent, FavoritesActivitySubcomponent parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final void seedInstance(FavoritesActivityFragment instance) {
        // requireNonNull rejects a null fragment with NullPointerException.
        this.fragment = Objects.requireNonNull((FavoritesActivityFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was skipped, since fragment is still null.
        Preconditions.checkBuilderRequirement(fragment, FavoritesActivityFragment.class);

        return new FavoritesActivityFragmentSubcomponent(appComponent, parent);
    }
}
