/*
 * seedInstance takes the sign-in fragment, and build hands back an injector made from the app
 * component and the sign-in-or-up activity component.
 */
package app.injection;

import app.auth.ui.AccountLoginFragment;
import app.injection4.AccountLoginFragmentSubcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Collects the sign-in page (AccountLoginFragment) of the sign-in-or-up screen and builds its
 * injector (HostInjector).
 */
public final class AccountLoginFragmentBuilder extends AccountLoginFragmentSubcomponent {
    public final AppComponentImpl appComponent;
    public final AccountSignInOrUpComponent activitySubcomponent;
    public AccountLoginFragment fragment;

    public AccountLoginFragmentBuilder(AppComponentImpl appComponent, AccountSignInOrUpComponent activitySubcomponent) {
        this.appComponent = appComponent;
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public void seedInstance(AccountLoginFragment instance) {
        // A null fragment throws NullPointerException here.
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<AccountLoginFragment> build() {
        // Throws IllegalStateException if no fragment was seeded. HostInjector is built without
        // the fragment, so the seed only gates this step.
        Preconditions.checkBuilderRequirement(this.fragment, AccountLoginFragment.class);
        return new HostInjector(appComponent, activitySubcomponent);
    }
}
