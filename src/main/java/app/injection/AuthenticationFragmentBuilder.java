/*
 * build wires a fresh presenter for each fragment. The seeded fragment becomes the view, the
 * router takes the activity, and the presenter and members injector both draw on the parent's
 * permissions provider. Each provider is memoized for this one injector, so its fields share one
 * presenter.
 */
package app.injection;

import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment_MembersInjector;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationInteractor_Factory;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationPresenter_Factory;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationRouter_Factory;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationFragmentSubcomponent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Collects the AuthenticationFragment of the sign-in screen and builds its injector: its
 * presenter over the interactor, the router on the activity, the preferences, error parser,
 * schedulers and the activity's permissions.
 */
public final class AuthenticationFragmentBuilder extends AuthenticationFragmentSubcomponent.Builder {
    public final AppComponentImpl appComponent;
    public final AuthenticationActivityComponent parent;
    public AuthenticationFragment fragment;

    public AuthenticationFragmentBuilder(AppComponentImpl appComponent, AuthenticationActivityComponent parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public void seedInstance(AuthenticationFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<AuthenticationFragment> build() {
        Preconditions.checkBuilderRequirement(this.fragment, AuthenticationFragment.class);
        // The view is the seeded fragment, so the returned injector should receive that same
        // fragment, because the presenter never sees any other instance.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(AuthenticationInteractor_Factory.create());
        Provider router = DoubleCheck.provider(AuthenticationRouter_Factory.create(parent.activityProvider));
        // Permissions come from the parent component, so the presenter and the fragment's field
        // get the one object the activity created.
        Provider presenter = DoubleCheck.provider(AuthenticationPresenter_Factory.create(interactor, view, router, appComponent.tvProviderInfoStoreProvider, appComponent.tvProviderInfoRepoProvider, appComponent.sessionStateProvider, parent.permissionsProvider));
        // This is a method reference, so each get builds a new dispatcher through the parent
        // rather than reusing one.
        Provider fragmentInjector = parent::fragmentInjector;
        MembersInjector<AuthenticationFragment> membersInjector = AuthenticationFragment_MembersInjector.create(fragmentInjector, appComponent.appResourcesProvider, parent.dialogProvider, presenter, parent.permissionsProvider, appComponent.analyticsProvider, appComponent.apiConfigProvider);
        // injectMembers fills the given fragment's fields from the providers passed to create.
        return membersInjector::injectMembers;
    }
}
