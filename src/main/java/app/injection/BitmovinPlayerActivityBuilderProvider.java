package app.injection;

public final class BitmovinPlayerActivityBuilderProvider implements pq.a_2 {
    public final AppComponentImpl appComponent;

    public BitmovinPlayerActivityBuilderProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Each call returns a new builder bound to the root component.
        return new BitmovinPlayerActivitySubcomponentBuilder(appComponent.appComponentImpl);
    }
}
