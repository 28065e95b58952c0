package app.injection;

/**
 * A new AuthenticationActivity builder on each get().
 */
public final class AuthenticationActivityProvider implements pq.a_2 {
    public final AppComponentImpl appComponent;

    public AuthenticationActivityProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        // It is built with appComponent.appComponent, the same reference the other activity
        // providers pass.
        return new AuthenticationActivitySubcomponentBuilder(this.appComponent.appComponent);
    }
}
