package app.injection;

/**
 * Each get() yields a new FavoritesActivity builder.
 */
public final class FavoritesActivityProvider implements pq.a_2 {
    public final AppComponentImpl appComponent;

    public FavoritesActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        // It passes appComponent.appComponent, as the other activity providers do.
        return new FavoritesActivitySubcomponentBuilder(this.appComponent.appComponent);
    }
}
