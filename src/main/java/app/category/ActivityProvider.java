package app.category;

import android.app.Activity;
import app.landing2.BaseNavigator;
import app.settings.AppPreferences;
import app.team.TeamScreen;
import com.brideria.nesnplayer.ui.main.MainActivity;
import javax.inject.Provider;

/**
 * Kind zero builds a PlayerNavigator and any other value builds a TeamScreen.
 */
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
        int k1 = this.kind;
        Provider l2 = this.navigatorProvider;
        Provider l1 = this.activityProvider;
        // The provider roles swap between the cases. For zero, the first provider is the activity
        // and the second the preferences; otherwise the first is the preferences and the second
        // the MainActivity.
        switch (k1) {
            case 0: {
                Object obj1 = new PlayerNavigator();
                Activity obj2 = (Activity) l1.get();
                ((PlayerNavigator) obj1).activity = obj2;
                AppPreferences obj3 = (AppPreferences) l2.get();
                ((PlayerNavigator) obj1).preferencesProvider = obj3;
                return obj1;
            }
            default: {
                Object obj1 = new TeamScreen();
                AppPreferences obj2 = (AppPreferences) l1.get();
                ((BaseNavigator) obj1).preferencesProvider = obj2;
                MainActivity obj3 = (MainActivity) l2.get();
                ((BaseNavigator) obj1).activity = obj3;
                return obj1;
            }
        }
    }
}
