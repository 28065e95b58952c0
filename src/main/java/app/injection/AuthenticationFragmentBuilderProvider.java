/*
 * Provider whose get() returns a new AuthenticationFragmentBuilder on every call. That builder is
 * tied to the app component and to the authentication activity component's self field.
 */
package app.injection;

import javax.inject.Provider;


public final class AuthenticationFragmentBuilderProvider implements Provider {
    public final AuthenticationActivityComponent component;

    public AuthenticationFragmentBuilderProvider(AuthenticationActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AuthenticationActivityComponent component = this.component;
        return new AuthenticationFragmentBuilder(component.appComponent, component.self);
    }
}
