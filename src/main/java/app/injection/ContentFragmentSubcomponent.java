/*
 * Builds a small memoized graph for one TVProviderFragment, then fills that fragment's fields from
 * it, from the parent ManageTVProviderActivitySubcomponent and from the app component. The
 * constructor creates providers in dependency order: the fragment, interactor and router providers
 * must be assigned before the presenter factory receives them, or it would be handed null fields.
 * inject casts its argument, so passing anything other than a TVProviderFragment throws
 * ClassCastException.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderInteractor_Factory;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderPresenter_Factory;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderRouter_Factory;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;

/**
 * Injector for the TV-provider page (TVProviderFragment) hosted by a ManageTVProviderActivity graph.
 */
public final class ContentFragmentSubcomponent implements AndroidInjector {
    public final AppComponentImpl appComponent;

    public final ManageTVProviderActivitySubcomponent parent;

    /**
     * Returns the fragment given to the constructor; the presenter factory takes it as its first
     * dependency.
     */
    public Provider providerSubcomponent;

    public Provider interactorProvider;

    public Provider presenterProvider;

    public Provider hostModuleProvider;

    public ContentFragmentSubcomponent(
            AppComponentImpl appComponent,
            ManageTVProviderActivitySubcomponent parent,
            TVProviderFragment fragment) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.providerSubcomponent = DoubleCheck.provider(InstanceFactory.create(fragment));
        // DoubleCheck keeps the first interactor, so repeated get calls within this subcomponent
        // return one instance built from the app-wide user store provider.
        this.interactorProvider = DoubleCheck.provider(TVProviderInteractor_Factory.create(appComponent.userStoreProvider));
        // Reads the parent's activityProvider, so the router is tied to the hosting
        // ManageTVProviderActivity graph.
        this.hostModuleProvider = DoubleCheck.provider(TVProviderRouter_Factory.create(parent.activityProvider));
        this.presenterProvider = DoubleCheck.provider(TVProviderPresenter_Factory.create(providerSubcomponent, interactorProvider, this.hostModuleProvider));
    }

    @Override
    public final void inject(Object instance) {
        injectContentFragment((TVProviderFragment) instance);
    }

    private TVProviderFragment injectContentFragment(TVProviderFragment instance) {
        // The dispatching injector and the loading helper come from the parent activity graph, so
        // children of this fragment resolve against it.
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, (dagger.android.DispatchingAndroidInjector) parent.injector());
        TVProviderFragment_MembersInjector.injectAppConfig(instance, (app.config2.AppConfig) appComponent.apiConfigProvider.get());
        BaseFragment_MembersInjector.injectDialogProvider(instance, (com.brideria.nesnplayer.providers.DialogProvider) parent.loadingHelperProvider.get());
        // Memoized, so calling inject twice on this subcomponent sets the same presenter instance
        // both times.
        TVProviderFragment_MembersInjector.injectPresenter(instance, (com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderContract.Presenter) presenterProvider.get());
        BaseFragment_MembersInjector.injectStringProvider(instance, (com.brideria.nesnplayer.utilities.resource.StringProvider) appComponent.appResourcesProvider.get());

        return instance;
    }
}
