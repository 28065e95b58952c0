package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import content.ContentFragment;
import content.ContentInteractorFactory;
import content.ContentPresenter;
import content.ContentPresenterFactory;
import dagger.android.AndroidInjector;
import host.HostModuleFactory;
import shared.ScreenState;

/**
 * Injector for a ContentFragment hosted by a SplashActivity graph.
 */
public final class ContentFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final SplashActivitySubcomponent parent;

    public Provider providerSubcomponent;

    public Provider interactorProvider;

    public Provider presenterProvider;

    public Provider hostModuleProvider;

    public ContentFragmentSubcomponent(
            AppComponentImpl appComponent,
            SplashActivitySubcomponent parent,
            ContentFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        // The fragment itself is wrapped as a provider so the presenter factory can receive it.
        this.providerSubcomponent = DoubleCheck.provider(InstanceFactory.create(fragment));
        this.interactorProvider = DoubleCheck.provider(new ContentInteractorFactory(appComponent.dataDependencyProvider, appComponent.contentDependencyProvider, appComponent.configApiProvider, appComponent.deviceInfoProvider, appComponent.repositoryDependencyProvider));
        // The host module is taken from the parent activity, not the fragment.
        this.hostModuleProvider = DoubleCheck.provider(new HostModuleFactory(parent.activity, 1));
        // This must come after the three providers it reads are assigned; until then they are
        // null.
        this.presenterProvider = DoubleCheck.provider(new ContentPresenterFactory(providerSubcomponent, interactorProvider, this.hostModuleProvider));
    }

    @Override
    public final void inject(Object instance) {
        injectContentFragment((ContentFragment) instance);
    }

    private ContentFragment injectContentFragment(ContentFragment instance) {
        // The dispatching injector and the screen state come from the parent activity graph, so
        // children of this fragment resolve against it.
        instance.androidInjector = parent.buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.apiConfigProvider.get();
        instance.screenState = (ScreenState) parent.screenStateProvider.get();
        instance.presenter = (ContentPresenter) presenterProvider.get();
        // The value is requested but not used here.
        appComponent.contentFragmentDependencyProvider.get();

        return instance;
    }
}
