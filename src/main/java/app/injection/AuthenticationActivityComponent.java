/*
 * One is built per sign-in activity. It holds that activity and memoized dialog and permissions
 * providers, and it hands out a fragment injector that maps AuthenticationFragment to a builder
 * provider. Fragment builders reach back in through parent, so the fragment and its presenter
 * share the activity's single dialog and permissions objects.
 */
package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider_Factory;
import com.brideria.nesnplayer.providers.PermissionsProvider_Factory;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.authentication.authentication.AuthenticationFragment;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationActivitySubcomponent;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * Injects the sign-in screen (AuthenticationActivity) and is the parent of its
 * AuthenticationFragment's injector: the activity's runtime permissions and progress dialog are
 * shared with the fragment.
 */
public final class AuthenticationActivityComponent implements AuthenticationActivitySubcomponent {
    public final AuthenticationActivityComponent self;
    public final AppComponentImpl appComponent;
    public final AuthenticationFragmentBuilderProvider fragmentBuilderProvider;
    public final Provider activityProvider;
    public final Provider dialogProvider;
    public final Provider permissionsProvider;

    public AuthenticationActivityComponent(AppComponentImpl appComponent, AuthenticationActivity activity) {
        this.self = this;
        this.appComponent = appComponent;
        // The builder provider is given this component, so each builder it creates reads the
        // providers set up below.
        this.fragmentBuilderProvider = new AuthenticationFragmentBuilderProvider(this);
        this.activityProvider = InstanceFactory.create(activity);
        // DoubleCheck makes each of these providers create its object once and return that same
        // object afterwards.
        this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
        this.permissionsProvider = DoubleCheck.provider(PermissionsProvider_Factory.create(this.activityProvider));
    }

    @Override
    public void inject(AuthenticationActivity instance) {
        // fragmentInjector builds a new map and dispatcher on every call. The activity gets one
        // here, and the fragment builder asks again through parent::fragmentInjector.
        BaseActivity_MembersInjector.injectFragmentInjector(instance, (DispatchingAndroidInjector) fragmentInjector());
        BaseActivity_MembersInjector.injectStringProvider(instance, (StringProvider) appComponent.appResourcesProvider.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(instance, (SchedulerProvider) appComponent.sessionStateProvider.get());
    }

    public DispatchingAndroidInjector<Object> fragmentInjector() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(1);
        builder.put(AuthenticationFragment.class, fragmentBuilderProvider);
        // buildOrThrow rejects duplicate class keys. The second map is the dispatcher's
        // string-keyed table and holds nothing.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of());
    }
}
