/*
 * Creates a fresh FavoritesListFragmentSubcomponentBuilder on every get(). It passes the activity
 * subcomponent's appComponent and self, so the builder receives both the app-wide graph and this
 * favorites activity's graph.
 */
package app.injection;

import javax.inject.Provider;

public final class FavoritesListFragmentProvider implements Provider {
    public final FavoritesActivitySubcomponent subcomponent;

    public FavoritesListFragmentProvider(FavoritesActivitySubcomponent favoritesActivitySubcomponent) {
        this.subcomponent = favoritesActivitySubcomponent;
    }

    @Override
    public final Object get() {
        FavoritesActivitySubcomponent favoritesActivitySubcomponent = this.subcomponent;
        return new FavoritesListFragmentSubcomponentBuilder(favoritesActivitySubcomponent.appComponent, favoritesActivitySubcomponent.self);
    }
}
