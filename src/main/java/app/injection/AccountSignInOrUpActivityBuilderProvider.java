package app.injection;

public final class AccountSignInOrUpActivityBuilderProvider implements pq.a_2 {
    public final AppComponentImpl appComponent;

    public AccountSignInOrUpActivityBuilderProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Each call returns a new builder bound to the root component.
        return new AccountSignInOrUpActivitySubcomponentBuilder(appComponent.appComponentImpl);
    }
}
