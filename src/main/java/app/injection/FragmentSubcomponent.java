/*
 * Builds the providers for one NewsFragment under a MainActivitySubcomponentImpl parent, then sets
 * the fragment's child injector, screen state, presenter and device service. The presenter factory
 * combines the memoized host and module providers, both built from the parent's activity, with the
 * fragment itself, the parent's main dependency provider and app-level services, so those
 * providers are assigned before it.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.android.AndroidInjector;
import device.DeviceService;
import modules.NewsModuleFactory;
import app.news.NewsFragment;
import news.NewsHostFactory;
import app.news.NewsPresenter;
import news.NewsPresenterFactory;
import shared.ScreenState;

public final class FragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl parent;

    public Provider fragmentProvider;

    public Provider newsModuleProvider;

    public Provider presenterProvider;

    public Provider fragmentInstanceProvider;

    public FragmentSubcomponent(
            AppComponentImpl appComponent,
            MainActivitySubcomponentImpl parent,
            NewsFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.fragmentProvider = DoubleCheck.provider(new NewsHostFactory(parent.activity));
        this.newsModuleProvider = DoubleCheck.provider(new NewsModuleFactory(parent.activity, appComponent.newsDependencyProvider));
        this.fragmentInstanceProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        // Created last because it takes the three providers assigned above; each is memoized, so
        // the presenter sees one host, one module and the same fragment.
        this.presenterProvider = DoubleCheck.provider(new NewsPresenterFactory(fragmentProvider, parent.mainDependencyProvider, newsModuleProvider, fragmentInstanceProvider, appComponent.sharedServiceProvider, appComponent.presenterDependencyProvider));
    }

    @Override
    public final void inject(Object instance) {
        injectNewsFragment((NewsFragment) instance);
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
        // Children of this page are dispatched by the injector the parent builds, so they resolve
        // against the main activity graph.
        instance.androidInjector = parent.buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        instance.screenState = (ScreenState) parent.screenStateProvider.get();
        instance.presenter = (NewsPresenter) presenterProvider.get();
        instance.deviceService = (DeviceService) appComponent.deviceInfoProvider.get();

        return instance;
    }
}
