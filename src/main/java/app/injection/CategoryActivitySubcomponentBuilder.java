/*
 * Collects the CategoryActivity to inject and turns it into a CategoryActivitySubcomponentImpl
 * that shares the given app component. seedInstance has to run before build, which refuses to
 * proceed without an activity.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.category.CategoryActivity;

import dagger.android.AndroidInjector;

public final class CategoryActivitySubcomponentBuilder extends di.category.CategoryActivitySubcomponent {
    public final AppComponentImpl appComponent;
    public CategoryActivity activity;

    @Override
    public final void seedInstance(CategoryActivity categoryActivity) {
        // Calling getClass on a null activity throws NullPointerException here, so a null input
        // fails at seeding rather than later.
        categoryActivity.getClass();
        this.activity = categoryActivity;
    }

    public CategoryActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if seedInstance was never called.
        Preconditions.checkBuilderRequirement(this.activity, CategoryActivity.class);
        return new CategoryActivitySubcomponentImpl(this.appComponent, this.activity);
    }
}
