/*
 * Stores the ManageAccountActivity passed to seedInstance and, on build, turns it into a
 * ManageAccountActivitySubcomponentImpl that shares the given app component. build refuses to run
 * before seedInstance.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;

import dagger.android.AndroidInjector;

public final class ManageAccountActivitySubcomponentBuilder extends injection.ManageAccountActivityInjector {
    public final AppComponentImpl appComponent;
    public ManageAccountActivity activity;

    @Override
    public final void seedInstance(ManageAccountActivity manageAccountActivity) {
        // A null activity fails at once with NullPointerException from getClass.
        manageAccountActivity.getClass();
        this.activity = manageAccountActivity;
    }

    public ManageAccountActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if no activity was seeded.
        Preconditions.checkBuilderRequirement(this.activity, ManageAccountActivity.class);
        return new ManageAccountActivitySubcomponentImpl(this.appComponent, this.activity);
    }
}
