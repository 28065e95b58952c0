/*
 * Builder for FavoritesListFragmentSubcomponent under the favorites activity subcomponent. build
 * requires seedInstance to have run first.
 */
package app.injection;

import dagger.internal.Preconditions;

import java.util.Objects;

import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment;

/**
 * Collects the FavoriteSelectFragment, though only its presence is checked.
 */
public final class FavoritesListFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoriteSelectFragment> {
    public FavoriteSelectFragment holder;

    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parentComponent;

    public FavoritesListFragmentSubcomponentBuilder(AppComponentImpl appComponent, FavoritesActivitySubcomponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException naming FavoriteSelectFragment when no fragment was seeded.
        Preconditions.checkBuilderRequirement(this.holder, FavoriteSelectFragment.class);
        return new FavoritesListFragmentSubcomponent(appComponent, parentComponent);
    }

    @Override
    public final void seedInstance(FavoriteSelectFragment fragment) {
        // A null fragment fails here at seeding, instead of being stored and caught later by
        // build's check.
        Objects.requireNonNull(fragment);
        this.holder = fragment;
    }
}
