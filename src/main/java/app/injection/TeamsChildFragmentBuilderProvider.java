/*
 * Provider whose get() returns a new TeamShelvesFragmentBuilder on every call. It is built from
 * the teams fragment subcomponent's app component, that subcomponent's parent component, and the
 * subcomponent itself.
 */
package app.injection;

import javax.inject.Provider;


public final class TeamsChildFragmentBuilderProvider implements Provider {
    public final TeamsFragmentSubcomponent subcomponent;

    public TeamsChildFragmentBuilderProvider(TeamsFragmentSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public final Object get() {
        TeamsFragmentSubcomponent subcomponent = this.subcomponent;
        return new TeamShelvesFragmentBuilder(subcomponent.appComponent, subcomponent.parentComponent, subcomponent);
    }
}
