/*
 * Collects the FavoritesActivity to inject and turns it into a FavoritesActivitySubcomponent.
 * dagger-android's AndroidInjector.Builder.create calls seedInstance first and build second.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;

import dagger.android.AndroidInjector;

public final class FavoritesActivitySubcomponentBuilder extends AndroidInjector.Builder<FavoritesActivity> {
    public FavoritesActivity activity;
    public final AppComponentImpl appComponent;

    public FavoritesActivitySubcomponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called, since the subcomponent
        // cannot be created without the activity.
        Preconditions.checkBuilderRequirement(this.activity, FavoritesActivity.class);
        return new FavoritesActivitySubcomponent(this.appComponent, this.activity);
    }

    @Override
    public final void seedInstance(FavoritesActivity favoritesActivity) {
        // null check
        favoritesActivity.getClass();
        this.activity = favoritesActivity;
    }
}
