package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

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

    public Provider interactorProvider;

    public Provider presenterProvider;

    public Provider fragmentInstanceProvider;

    public Provider hostModuleProvider;

    public NonPremiumMvpdFragmentSubcomponent(
            AppComponentImpl appComponent,
            ManageTVProviderActivitySubcomponent parent,
            NonPremiumMvpdFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.fragmentInstanceProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        this.interactorProvider = DoubleCheck.provider(new MvpdInteractorFactory(appComponent.repositoryDependencyProvider, appComponent.dataDependencyProvider));
        // The host module is built from the parent activity with selector 0.
        this.hostModuleProvider = DoubleCheck.provider((new MvpdHostFactory(parent.activity, 0)));
        // This needs the fragment, interactor and host providers to be assigned first.
        this.presenterProvider = DoubleCheck.provider(new MvpdPresenterFactory(fragmentInstanceProvider, interactorProvider,hostModuleProvider,0));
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
