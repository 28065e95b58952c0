/*
 * Dependency provider whose get() builds one of two objects, chosen by kind, and fills their
 * public fields from the two wrapped providers. Kind 0 yields a PlayerNavigator; any other value
 * yields a TeamScreen, with the roles of the two providers swapped.
 */
package app.category;

import android.app.Activity;
import app.settings.AppPreferences;
import app.team.TeamScreen;
import com.brideria.nesnplayer.ui.main.MainActivity;
import javax.inject.Provider;

public final class ActivityProvider implements Provider {
    public final int kind;
    public final Provider activityProvider;
    public final Provider navigatorProvider;

    public ActivityProvider(Provider activityProvider, Provider navigatorProvider, int kind) {
        this.kind = kind;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                PlayerNavigator navigator = new PlayerNavigator();
                navigator.activity = (Activity) this.activityProvider.get();
                navigator.preferencesProvider = (AppPreferences) this.navigatorProvider.get();
                return navigator;
            }
            default: {
                TeamScreen screen = new TeamScreen();
                // For non-zero kinds the first provider must supply AppPreferences and the second
                // a MainActivity, or the casts throw ClassCastException inside get().
                screen.preferencesProvider = (AppPreferences) this.activityProvider.get();
                screen.activity = (MainActivity) this.navigatorProvider.get();
                return screen;
            }
        }
    }
}
