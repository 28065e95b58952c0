package app.injection;

import providers.ValueProvider;

/**
 * Supplies a new authentication fragment builder on each get().
 */
public final class AuthenticationFragmentBuilderProvider implements ValueProvider {
    public final AuthenticationActivityComponent component;

    public AuthenticationFragmentBuilderProvider(AuthenticationActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AuthenticationActivityComponent component = this.component;
        // Passes the component's own reference so built fragments attach beneath this activity
        // component.
        return new AuthenticationFragmentBuilder(component.appComponent, component.self);
    }
}
