/*
 * Maps each of ten activity classes to the builder of that activity's own subcomponent, exposing
 * the builder as an AndroidInjector.Factory. Every method is @Binds with @IntoMap and a ClassKey,
 * so together they form one Map from Class to factory, which dagger.android's injection support
 * consults when an activity requests injection. The module is abstract and holds only bindings, so
 * it is never instantiated. Adding an activity takes one more method with its ClassKey and
 * subcomponent builder; a key used twice makes the map binding fail to compile.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Activity;

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;
import com.brideria.nesnplayer.ui.main.mediaplayer.MediaPlayerActivity;
import com.brideria.nesnplayer.ui.splash.SplashActivity;
import com.brideria.nesnplayer.auth.injection.components.MvpdPickerActivitySubcomponent;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountConfirmEmailSubComponent;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountLoginSubComponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.signout.injection.components.ManageAccountActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components.ManageTVProviderActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.MainActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.mediaplayer.injection.components.MediaPlayerActivitySubcomponent;
import com.brideria.nesnplayer.ui.splash.injection.components.SplashActivitySubcomponent;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ActivityBuilderModule {

    /**
     * When a SplashActivity asks to be injected, the entry under its class supplies the builder of
     * its subcomponent, which then creates an injector for that one activity instance.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSplashActivityInjectorFactory(SplashActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMainActivityInjectorFactory(MainActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(MvpdPickerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMvpdPickerActivityInjectorFactory(MvpdPickerActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(MediaPlayerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMediaPlayerActivityInjectorFactory(MediaPlayerActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(AuthenticationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAuthenticationActivityInjectorFactory(AuthenticationActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(AccountLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAccountLoginActivityInjectorFactory(AccountLoginSubComponent.Builder builder);

    /**
     * The key, not the method name, picks the activity served: this entry is used for
     * AccountConfirmEmailActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountConfirmEmailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAccountCreateActivityInjectorFactory(AccountConfirmEmailSubComponent.Builder builder);

    /**
     * Likewise this entry, whatever its name, serves ManageAccountActivity through its own
     * subcomponent builder.
     */
    @Binds
    @IntoMap
    @ClassKey(ManageAccountActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSignOutActivityInjectorFactory(ManageAccountActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(ManageTVProviderActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindTVProviderActivityInjectorFactory(ManageTVProviderActivitySubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(FavoritesActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFavoritesActivityInjectorFactory(FavoritesActivitySubcomponent.Builder builder);

}
