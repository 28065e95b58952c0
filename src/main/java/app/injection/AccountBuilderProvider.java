/*
 * Each get call returns a new AccountActivitySubcomponentBuilder tied to the app component's self
 * reference, so no builder state carries over between injections.
 */
package app.injection;

import javax.inject.Provider;


public final class AccountBuilderProvider implements Provider {
    public final AppComponentImpl appComponent;

    public AccountBuilderProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new AccountActivitySubcomponentBuilder(this.appComponent.self);
    }
}
