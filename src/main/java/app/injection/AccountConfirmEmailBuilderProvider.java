/*
 * Hands out a new AccountConfirmEmailActivitySubcomponentBuilder on every get call, created from
 * the app component's self reference, so separate builders do not share a seeded activity.
 */
package app.injection;

import javax.inject.Provider;


public final class AccountConfirmEmailBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public AccountConfirmEmailBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new AccountConfirmEmailActivitySubcomponentBuilder(this.appComponent.self);
    }
}
