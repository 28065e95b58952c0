/*
 * Builds a new NewsPresenterImpl on every get() call and fills its six collaborator fields from
 * the injected wrappers. Each wrapper's get() runs once per call, in field order, so a wrapper
 * that keeps its value hands the same instance to every presenter.
 */
package app.news;

import app.schedule.Schedulers;
import com.brideria.nesnplayer.ui.main.MainNavigator;
import errors.ErrorMapper;
import factory.Provider;
import inject.Lazy;

public final class MainViewModelProvider implements Provider {
    public final Lazy<NewsNavigator> dataProvider;
    public final Lazy<MainNavigator> navigatorProvider;
    public final Lazy<NewsDataSource> presenterProvider;
    public final Lazy<NewsView> adapterProvider;
    public final Lazy<Schedulers> analyticsProvider;
    public final Lazy<ErrorMapper> settingsProvider;

    public MainViewModelProvider(Lazy dataProvider, Provider navigatorProvider, Lazy presenterProvider, Provider adapterProvider, Provider analyticsProvider, Provider settingsProvider) {
        this.dataProvider = dataProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        NewsPresenterImpl instance = new NewsPresenterImpl();
        // The NewsNavigator goes into the view field and the NewsView into newsView, while the
        // host comes from the MainNavigator wrapper.
        instance.view = dataProvider.get();
        instance.host = navigatorProvider.get();
        instance.dataSource = presenterProvider.get();
        instance.newsView = adapterProvider.get();
        instance.schedulerProvider = analyticsProvider.get();
        instance.errorParser = settingsProvider.get();
        return instance;
    }
}
