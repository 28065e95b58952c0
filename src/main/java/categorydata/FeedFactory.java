/*
 * A javax.inject Provider that builds a new PlayerNavigator on every get call and fills its fields
 * from the injected activity and preferences providers.
 */
package categorydata;

import android.app.Activity;

import javax.inject.Provider;

import app.category.PlayerNavigator;
import app.settings.AppPreferences;

/**
 * Builds the category list's router: the PlayerNavigator that opens the player (or the past-due
 * screen) from the category activity. Kind 0 is the only kind the category screen uses.
 */
public final class FeedFactory implements Provider<Object> {
    public final Provider activityProvider;
    public final Provider preferencesProvider;
    public final int kind;

    public FeedFactory(Provider activityProvider, Provider preferencesProvider, int kind) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        PlayerNavigator instance = new PlayerNavigator();
        // Both fields are assigned after construction; the raw providers are cast, so a provider
        // that supplies another type throws ClassCastException here.
        instance.activity = (Activity) activityProvider.get();
        instance.preferencesProvider = (AppPreferences) preferencesProvider.get();
        return instance;
    }
}
