package app.injection;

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

    public to.c_2 providerSubcomponent;

    public to.c_2 interactorProvider;

    public to.c_2 presenterProvider;

    public to.c_2 hostModuleProvider;

    public ContentFragmentSubcomponent(
            AppComponentImpl appComponent,
            SplashActivitySubcomponent parent,
            ContentFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        // The fragment itself is wrapped as a provider so the presenter factory can receive it.
        this.providerSubcomponent = to.a_2.a(to.b_2.a(fragment));
        this.interactorProvider = to.a_2.a(new ContentInteractorFactory(appComponent.dataDependencyProvider, appComponent.contentDependencyProvider, appComponent.configServiceProvider, appComponent.deviceServiceProvider, appComponent.repositoryDependencyProvider));
        // The host module is taken from the parent activity, not the fragment.
        this.hostModuleProvider = to.a_2.a(new HostModuleFactory(parent.activity, 1));
        // This must come after the three providers it reads are assigned; until then they are
        // null.
        this.presenterProvider = to.a_2.a(new ContentPresenterFactory(providerSubcomponent, interactorProvider, this.hostModuleProvider));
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
        appComponent.screenDependencyProvider.get();
        instance.screenState = (ScreenState) parent.screenStateProvider.get();
        instance.presenter = (ContentPresenter) presenterProvider.get();
        // The value is requested but not used here.
        appComponent.contentFragmentDependencyProvider.get();

        return instance;
    }
}
