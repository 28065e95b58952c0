package app.injection;

/**
 * Each get() yields a new MvpdPickerActivity builder.
 */
public final class MvpdPickerActivityProvider implements pq.a_2 {
    public final AppComponentImpl appComponent;

    public MvpdPickerActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        // Like the other activity providers, it passes appComponent.appComponent.
        return new MvpdPickerActivitySubcomponentBuilder(this.appComponent.appComponent);
    }
}
