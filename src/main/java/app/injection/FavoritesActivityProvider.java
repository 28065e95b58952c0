/*
 * Returns a new FavoritesActivitySubcomponentBuilder on every get() call, bound to the app
 * component's self reference, so each favorites activity gets its own builder.
 */
package app.injection;

import javax.inject.Provider;

public final class FavoritesActivityProvider implements Provider {
    public final AppComponentImpl appComponent;

    public FavoritesActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new FavoritesActivitySubcomponentBuilder(this.appComponent.self);
    }
}
