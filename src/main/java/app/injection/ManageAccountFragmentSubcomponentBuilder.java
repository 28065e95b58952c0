/*
 * Accepts the SignOutFragment to inject and, on build, creates a
 * ManageAccountFragmentSubcomponentImpl from the app component, the parent activity component and
 * that fragment. seedInstance must run first.
 */
package app.injection;

import dagger.internal.Preconditions;

import app.account.signout.SignOutFragment;
import dagger.android.AndroidInjector;

public final class ManageAccountFragmentSubcomponentBuilder extends injection.ScoresScreenInjector {
    public final AppComponentImpl appComponent;
    public final ManageAccountActivitySubcomponentImpl parentComponent;
    public SignOutFragment fragment;

    @Override
    public final void seedInstance(SignOutFragment signOutFragment) {
        // A null fragment triggers NullPointerException here rather than later.
        signOutFragment.getClass();
        this.fragment = signOutFragment;
    }

    public ManageAccountFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl, ManageAccountActivitySubcomponentImpl manageAccountActivitySubcomponentImpl) {
        this.appComponent = appComponentImpl;
        this.parentComponent = manageAccountActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when seedInstance was skipped.
        Preconditions.checkBuilderRequirement(this.fragment, SignOutFragment.class);
        return new ManageAccountFragmentSubcomponentImpl(this.appComponent, this.parentComponent, this.fragment);
    }
}
