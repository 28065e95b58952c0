package app.category;

import androidx.fragment.app.FragmentManager;
import analytics2.BrazeTracker;
import app.schedule.Schedulers;
import app.settings.AppPreferences;
import app.user.repository.UserModelRepo;
import app.user.repository.UserModelRepoLazy;
import com.brideria.nesnplayer.ui.category.CategoryFragment;
import factory.Provider;
import inject.Lazy;

/**
 * Each get() builds a new CategoryFragment. Every lazy is resolved at that moment and stored in
 * the fragment field with the same name.
 */
public final class CategoryFragmentProvider implements Provider {
    public final Lazy<ShowsRepository> categoryRepository;
    public final Lazy<VideoListView> playlistProvider;
    public final Lazy<FragmentManager> fragmentManager;
    public final Lazy<StateObserver> settingsProvider;
    public final Lazy<AppPreferences> networkMonitor;
    public final Lazy<UserModelRepo> analyticsProvider;
    public final Lazy<Schedulers> imageLoader;
    public final Lazy<BrazeTracker> preferences;

    /**
     * Argument order alone decides which dependency lands in which field, because the field names
     * do not describe the declared types.
     */
    public CategoryFragmentProvider(Lazy categoryRepository, Lazy playlistProvider, Provider fragmentManager, Provider settingsProvider, Provider networkMonitor, UserModelRepoLazy analyticsProvider, Provider imageLoader, Provider preferences) {
        this.categoryRepository = categoryRepository;
        this.playlistProvider = playlistProvider;
        this.fragmentManager = fragmentManager;
        this.settingsProvider = settingsProvider;
        this.networkMonitor = networkMonitor;
        // The raw cast is unchecked, so a wrong element type only shows up when get() is called.
        this.analyticsProvider = (Lazy<UserModelRepo>) (Lazy) analyticsProvider;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        CategoryFragment instance = new CategoryFragment();
        instance.categoryRepository = categoryRepository.get();
        instance.playlistProvider = playlistProvider.get();
        instance.fragmentManager = fragmentManager.get();
        instance.settingsProvider = settingsProvider.get();
        instance.networkMonitor = networkMonitor.get();
        instance.analyticsProvider = analyticsProvider.get();
        instance.imageLoader = imageLoader.get();
        instance.preferences = preferences.get();
        return instance;
    }
}
