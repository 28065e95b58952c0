/*
 * Builds a new CategoryListPresenter on every get() call by pulling one value from each of eight
 * injected providers and storing them in the presenter's public fields. Nothing is cached here, so
 * whether presenters share a dependency depends only on how each wrapped provider is scoped.
 */
package app.category;

import androidx.fragment.app.FragmentActivity;
import analytics2.BrazeTracker;
import app.schedule.Schedulers;
import app.settings.AppPreferences;
import app.user.repository.UserModelRepo;
import com.brideria.nesnplayer.ui.category.CategoryListPresenter;
import javax.inject.Provider;

public final class CategoryFragmentProvider implements Provider {
    public final Provider<ShowsRepository> categoryRepository;
    public final Provider<VideoListView> playlistProvider;
    public final Provider<FragmentActivity> fragmentManager;
    public final Provider<StateObserver> settingsProvider;
    public final Provider<AppPreferences> networkMonitor;
    public final Provider<UserModelRepo> analyticsProvider;
    public final Provider<Schedulers> imageLoader;
    public final Provider<BrazeTracker> preferences;

    public CategoryFragmentProvider(Provider categoryRepository, Provider playlistProvider, Provider fragmentManager, Provider settingsProvider, Provider networkMonitor, Provider analyticsProvider, Provider imageLoader, Provider preferences) {
        this.categoryRepository = categoryRepository;
        this.playlistProvider = playlistProvider;
        this.fragmentManager = fragmentManager;
        this.settingsProvider = settingsProvider;
        this.networkMonitor = networkMonitor;
        this.analyticsProvider = (Provider<UserModelRepo>) analyticsProvider;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        CategoryListPresenter instance = new CategoryListPresenter();
        // Dependencies are fetched once per get(), in field order, so any provider side effects
        // happen in this sequence.
        instance.interactor = categoryRepository.get();
        instance.view = playlistProvider.get();
        // The FragmentActivity supplied here becomes the presenter's activity, while the
        // StateObserver becomes its router and AppPreferences its preferencesProvider.
        instance.activity = fragmentManager.get();
        instance.router = settingsProvider.get();
        instance.preferencesProvider = networkMonitor.get();
        instance.userModelRepo = analyticsProvider.get();
        imageLoader.get();
        instance.brazeProvider = preferences.get();
        return instance;
    }
}
