/*
 * Creates a WebNavigator on each get() and sets its activity from a Lazy MainActivity, resolved
 * inside get() rather than at construction, so the activity is only obtained once a navigator is
 * requested.
 */
package app.news;

import com.brideria.nesnplayer.ui.main.MainActivity;
import factory.MainActivityLazy;
import factory.Provider;
import inject.Lazy;

public final class MainActivityProvider implements Provider {
    public final Lazy<MainActivity> activityProvider;

    public MainActivityProvider(MainActivityLazy activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Object obj1 = new WebNavigator();
        Object obj2 = this.activityProvider.get();
        ((WebNavigator) obj1).activity = (MainActivity) obj2;
        return obj1;
    }
}
