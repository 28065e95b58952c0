/*
 * Takes the CategoryListFragment to inject and, on build, constructs a
 * CategoryActivitySubcomponent from the app component, the parent activity component and that
 * fragment. seedInstance must be called before build.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.category.CategoryListFragment;

import dagger.android.AndroidInjector;

public final class CategoryFragmentSubcomponentBuilder extends di.category.CategoryFragmentSubcomponent {
    public final AppComponentImpl appComponent;
    public final CategoryActivitySubcomponentImpl parentComponent;
    public CategoryListFragment fragment;

    @Override
    public final void seedInstance(CategoryListFragment categoryListFragment) {
        // A null fragment fails here with NullPointerException from getClass.
        categoryListFragment.getClass();
        this.fragment = categoryListFragment;
    }

    public CategoryFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl, CategoryActivitySubcomponentImpl categoryActivitySubcomponentImpl) {
        this.appComponent = appComponentImpl;
        this.parentComponent = categoryActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException when no fragment was seeded.
        Preconditions.checkBuilderRequirement(this.fragment, CategoryListFragment.class);
        return new CategoryActivitySubcomponent(this.appComponent, this.parentComponent, this.fragment);
    }
}
