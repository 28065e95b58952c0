/*
 * Provides a new CategoryPresenter on every call, wired to a repository as its interactor and to
 * the activity as its view.
 */
package navigation;

import javax.inject.Provider;

import app.category.CategoryPresenter;
import app.category.ContentNavigator;
import app.category.ContentRepository;

/**
 * Builds the category activity's navigator: the presenter that asks the repository whether the
 * category has videos and what its description is, and tells the activity.
 */
public final class CategoryNavigatorFactory implements Provider<Object> {
    /**
     * Both providers are raw types, so the casts in get decide the types. A provider bound to the
     * wrong type fails there with a ClassCastException.
     */
    public final Provider repositoryProvider;
    public final Provider activityProvider;

    public CategoryNavigatorFactory(Provider repositoryProvider, Provider activityProvider) {
        this.repositoryProvider = repositoryProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        CategoryPresenter instance = new CategoryPresenter();
        instance.interactor = (ContentRepository) repositoryProvider.get();
        // The activity supplied must implement ContentNavigator, because it becomes the
        // presenter's view.
        instance.view = (ContentNavigator) activityProvider.get();
        return instance;
    }
}
