package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import dagger.android.AndroidInjector;
import favorites.FavoritesListFragment;

/**
 * Collects the FavoritesListFragment, though only its presence is checked.
 */
public final class FavoritesListFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoritesListFragment> {
    public FavoritesListFragment holder;

    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parentComponent;

    public FavoritesListFragmentSubcomponentBuilder(AppComponentImpl appComponent, FavoritesActivitySubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector build() {
        // The fragment must be seeded before build, even though it is not passed to the
        // subcomponent.
        Preconditions.checkBuilderRequirement(this.holder, FavoritesListFragment.class);
        // The subcomponent gets only the app and activity graphs, not the fragment.
        return new FavoritesListFragmentSubcomponent(appComponent, parentComponent);
    }

    @Override
    public final void seedInstance(FavoritesListFragment instance) {
        FavoritesListFragment fragment = (FavoritesListFragment) instance;
        // Null is rejected so build() cannot be reached with a null holder.
        Objects.requireNonNull(fragment);
        this.holder = fragment;
    }
}
