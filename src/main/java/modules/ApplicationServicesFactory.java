/*
 * One factory class covers seven services built on the Application, and the constant passed as
 * index chooses which one get builds. Every get first asks for the Application, then builds a new
 * object of the chosen kind. Only the Adobe Experience Platform analytics also reads the VideoAuth
 * provider, so the other services never pull it.
 */
package modules;

import android.app.Application;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import javax.inject.Provider;

import analytics2.AdobeInitializer;
import analytics2.NielsenTracker;
import dagger.internal.Factory;

/**
 * The application-wide services that are built on the Application alone, one per index: the
 * string resources of the screens, the analytics of the older screens (Firebase, Nielsen, Adobe
 * Experience Platform and Adobe media tracking), and the Nielsen and Adobe set-up of the newer
 * ones. The graph memoizes each.
 */
public final class ApplicationServicesFactory implements Factory<Object> {
    /**
     * These values are the switch cases below. A binding passes one of them to the constructor,
     * and it stays fixed for the factory's life.
     */
    public static final int STRINGS = 0;
    public static final int ANALYTICS = 1;
    public static final int NIELSEN = 2;
    public static final int AEP_ANALYTICS = 3;
    public static final int ADOBE_MEDIA = 4;
    public static final int NIELSEN_TRACKER = 5;
    public static final int ADOBE_INITIALIZER = 6;

    private final Provider<Application> applicationProvider;
    private final Provider<VideoAuth> videoAuthProvider;
    private final int index;

    public ApplicationServicesFactory(Provider<Application> applicationProvider, Provider<VideoAuth> videoAuthProvider, int index) {
        this.applicationProvider = applicationProvider;
        this.videoAuthProvider = videoAuthProvider;
        this.index = index;
    }

    @Override
    public Object get() {
        // The Application is fetched even for ADOBE_MEDIA, whose tracker takes no arguments.
        Application application = applicationProvider.get();
        switch (index) {
            case STRINGS:
                return new StringProvider(application);
            case ANALYTICS:
                return new AnalyticsProvider(application);
            case NIELSEN:
                return new NielsenProvider(application);
            case AEP_ANALYTICS:
                // The VideoAuth is requested only when this branch runs, at get time.
                return new AEPAnalyticsProvider(application, videoAuthProvider.get());
            case ADOBE_MEDIA:
                return new AdobeMediaAnalyticsTracker();
            case NIELSEN_TRACKER:
                return new NielsenTracker(application);
            // This is the default branch, not a case for ADOBE_INITIALIZER, so any index outside 0
            // to 5 also yields an AdobeInitializer. For example, 7 and -1 both do.
            default:
                return new AdobeInitializer(application);
        }
    }
}
