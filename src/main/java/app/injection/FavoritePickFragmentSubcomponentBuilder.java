/*
 * Collects the FavoritePickFragment to inject, then creates a FavoritePickFragmentSubcomponent
 * tied to the app component and the FavoritesActivitySubcomponent parent given at construction;
 * seedInstance must be called before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment;
import java.util.Objects;

public final class FavoritePickFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoritePickFragment> {
    public final AppComponentImpl appComponent;

    public final FavoritesActivitySubcomponent parent;

    public FavoritePickFragment fragment;

    public FavoritePickFragmentSubcomponentBuilder(AppComponentImpl appComponent, FavoritesActivitySubcomponent parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final void seedInstance(FavoritePickFragment instance) {
        // requireNonNull rejects a null fragment with NullPointerException at seeding time.
        this.fragment = Objects.requireNonNull((FavoritePickFragment) instance);
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when build runs before seedInstance, since fragment is
        // still null.
        Preconditions.checkBuilderRequirement(fragment, FavoritePickFragment.class);

        return new FavoritePickFragmentSubcomponent(appComponent, parent);
    }
}
