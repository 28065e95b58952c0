/*
 * Builds a memoized interactor, host and presenter graph for one NonPremiumMvpdFragment beneath a
 * MvpdPickerActivitySubcomponent, then sets the fragment's injector, loading helper, presenter and
 * tracker. The interactor reads the app-wide user store and TV provider info DAO, the host reads
 * the parent's activityHolder, and the presenter combines both with the fragment itself. The
 * loading helper and presenter go through setters, while the injector and tracker are assigned as
 * fields.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.android.AndroidInjector;
import analytics2.BrazeTracker;
import picker.MvpdHostFactory;
import picker.MvpdInteractorFactory;
import auth.picker.MvpdPickerPresenter;
import picker.MvpdPresenterFactory;
import auth.picker.NonPremiumMvpdFragment;
import com.brideria.nesnplayer.providers.DialogProvider;
import app.config2.AppConfig;

public final class NonPremiumMvpdFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final MvpdPickerActivitySubcomponent parent;

    public Provider interactorProvider;

    public Provider presenterProvider;

    public Provider fragmentInstanceProvider;

    public Provider hostModuleProvider;

    public NonPremiumMvpdFragmentSubcomponent(
            AppComponentImpl appComponent,
            MvpdPickerActivitySubcomponent parent,
            NonPremiumMvpdFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.fragmentInstanceProvider = DoubleCheck.provider(InstanceFactory.create(fragment));
        this.interactorProvider = DoubleCheck.provider(new MvpdInteractorFactory(appComponent.userStoreProvider, appComponent.tvProviderInfoDaoProvider));
        this.hostModuleProvider = DoubleCheck.provider((new MvpdHostFactory(parent.activityHolder, 0)));
        // Must follow the three providers it takes; DoubleCheck keeps one presenter per
        // subcomponent.
        this.presenterProvider = DoubleCheck.provider(new MvpdPresenterFactory(fragmentInstanceProvider, interactorProvider,hostModuleProvider,0));
    }

    @Override
    public final void inject(Object instance) {
        injectNonPremiumMvpdFragment((NonPremiumMvpdFragment) instance);
    }

    private NonPremiumMvpdFragment injectNonPremiumMvpdFragment(NonPremiumMvpdFragment instance) {
        // The fragment gets the parent's own injector, so its children resolve against the picker
        // activity graph.
        instance.injector = parent.injector();
        // The value is requested but not used here.
        AppConfig appConfig = (AppConfig) appComponent.apiConfigProvider.get();
        instance.setLoadingHelper((DialogProvider) parent.loadingHelperProvider.get());
        instance.setPresenter((MvpdPickerPresenter) presenterProvider.get());
        instance.brazeProvider = (BrazeTracker) appComponent.notificationHelperProvider.get();

        return instance;
    }
}
