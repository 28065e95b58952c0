/*
 * Takes the SearchableActivity through seedInstance and, on build, makes a
 * SearchableActivitySubcomponentImpl for it. As an AndroidInjector.Builder, it is driven by
 * create, which seeds and then builds.
 */
package app.injection;

import dagger.internal.Preconditions;

import com.brideria.nesnplayer.ui.search.SearchableActivity;

import dagger.android.AndroidInjector;

public final class SearchableActivitySubcomponentBuilder extends AndroidInjector.Builder<SearchableActivity> {
    public final AppComponentImpl appComponent;
    public SearchableActivity activity;

    @Override
    public final void seedInstance(SearchableActivity searchableActivity) {
        // getClass throws NullPointerException on a null activity.
        searchableActivity.getClass();
        this.activity = searchableActivity;
    }

    public SearchableActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector build() {
        // Throws IllegalStateException if no activity was seeded.
        Preconditions.checkBuilderRequirement(this.activity, SearchableActivity.class);
        return new SearchableActivitySubcomponentImpl(this.appComponent, this.activity);
    }
}
