/*
 * Registers app-wide Dagger bindings: a SchedulerProvider backed by a new AppSchedulerProvider,
 * and a Context tagged @ApplicationContext that is the Application itself. The subcomponents list
 * declares the activity and account-screen subcomponents as children of any component that
 * installs this module, so they can be created from it and draw on these bindings. Both bindings
 * are @AppScope, so a component with that scope reuses one instance of each.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;
import android.content.Context;

import com.brideria.nesnplayer.auth.injection.components.MvpdPickerActivitySubcomponent;
import com.brideria.nesnplayer.injection.qualifiers.ApplicationContext;
import com.brideria.nesnplayer.injection.scopes.AppScope;
import com.brideria.nesnplayer.providers.AppSchedulerProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.authentication.injection.components.AuthenticationActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountConfirmEmailSubComponent;
import com.brideria.nesnplayer.ui.main.account.injection.subcomponent.AccountLoginSubComponent;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.injection.components.FavoritesActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.signout.injection.components.ManageAccountActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.account.tvprovider.injection.components.ManageTVProviderActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.injection.components.MainActivitySubcomponent;
import com.brideria.nesnplayer.ui.main.mediaplayer.injection.components.MediaPlayerActivitySubcomponent;
import com.brideria.nesnplayer.ui.splash.injection.components.SplashActivitySubcomponent;

import dagger.Module;
import dagger.Provides;

/**
 * Module that provides global application dependencies.
 */
@Module(
  subcomponents = {
    MvpdPickerActivitySubcomponent.class,
    AuthenticationActivitySubcomponent.class,
    SplashActivitySubcomponent.class,
    MainActivitySubcomponent.class,
    FavoritesActivitySubcomponent.class,
    ManageAccountActivitySubcomponent.class,
    ManageTVProviderActivitySubcomponent.class,
    AccountConfirmEmailSubComponent.class,
    AccountLoginSubComponent.class,
    MediaPlayerActivitySubcomponent.class
  }
)
public class ApplicationModule {
  /**
   * Provide the {@link AppSchedulerProvider} as an application level dependency for android
   *
   * @return The Application Scheduler Provider
   */
  @Provides @AppScope
  SchedulerProvider provideAppSchedulerProvider() {
    // Returns a new object on each call; sharing comes from the @AppScope annotation, not from
    // this method.
    return new AppSchedulerProvider();
  }

  @Provides @AppScope @ApplicationContext
  Context provideApplicationContext(Application application) {
    // Application already is a Context, so no conversion is needed; the Application itself has to
    // be bound in the component that installs this module.
    return application;
  }
}
