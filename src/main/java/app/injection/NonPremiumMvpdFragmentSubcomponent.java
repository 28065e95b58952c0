package app.injection;

import dagger.android.AndroidInjector;
import device.DeviceService;
import picker.MvpdHostFactory;
import picker.MvpdInteractorFactory;
import picker.MvpdPresenter;
import picker.MvpdPresenterFactory;
import auth.picker.NonPremiumMvpdFragment;
import shared.ScreenState;

/**
 * Injector for a NonPremiumMvpdFragment under a ManageTVProvider activity graph.
 */
public final class NonPremiumMvpdFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final ManageTVProviderActivitySubcomponent parent;

    public to.c_2 interactorProvider;

    public to.c_2 presenterProvider;

    public to.c_2 fragmentInstanceProvider;

    public to.c_2 hostModuleProvider;

    public NonPremiumMvpdFragmentSubcomponent(
            AppComponentImpl appComponent,
            ManageTVProviderActivitySubcomponent parent,
            NonPremiumMvpdFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.fragmentInstanceProvider = to.a_2.a(to.b_2.a(fragment));
        this.interactorProvider = to.a_2.a(new MvpdInteractorFactory(appComponent.repositoryDependencyProvider, appComponent.dataDependencyProvider));
        // The host module is built from the parent activity with selector 0.
        this.hostModuleProvider = to.a_2.a((new MvpdHostFactory(parent.activity, 0)));
        // This needs the fragment, interactor and host providers to be assigned first.
        this.presenterProvider = to.a_2.a(new MvpdPresenterFactory(fragmentInstanceProvider, interactorProvider,hostModuleProvider,0));
    }

    @Override
    public final void inject(Object instance) {
        injectNonPremiumMvpdFragment((NonPremiumMvpdFragment) instance);
    }

    private NonPremiumMvpdFragment injectNonPremiumMvpdFragment(NonPremiumMvpdFragment instance) {
        // Children of this fragment resolve through the parent activity's dispatching map.
        instance.androidInjector = parent.buildDispatchingInjector();
        // The value is requested but not used here.
        appComponent.screenDependencyProvider.get();
        instance.screenState = (ScreenState) parent.screenStateProvider.get();
        instance.presenter = (MvpdPresenter) presenterProvider.get();
        instance.deviceService = (DeviceService) appComponent.deviceServiceProvider.get();

        return instance;
    }
}
