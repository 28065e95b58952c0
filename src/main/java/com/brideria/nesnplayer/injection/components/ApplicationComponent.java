/*
 * Declares the AppScope component that joins the listed modules into one object graph for the
 * whole app. Its Builder must be given the Application through application before build. That
 * instance then satisfies every Application parameter in the modules, such as the analytics
 * providers' context. The built component fills the application class's injected members and
 * exposes the user model repository to callers outside the graph.
 */
package com.brideria.nesnplayer.injection.components;

import android.app.Application;

import com.brideria.nesnplayer.NESNAplication;
import com.brideria.nesnplayer.injection.modules.ActivityBuilderModule;
import com.brideria.nesnplayer.injection.modules.AnalyticsModule;
import com.brideria.nesnplayer.injection.modules.ApiModule;
import com.brideria.nesnplayer.injection.modules.ApplicationModule;
import com.brideria.nesnplayer.injection.modules.AuthModule;
import com.brideria.nesnplayer.injection.modules.DatabaseModule;
import com.brideria.nesnplayer.injection.modules.InterceptorModule;
import com.brideria.nesnplayer.injection.modules.NetworkModule;
import com.brideria.nesnplayer.injection.modules.UtilityModule;
import com.brideria.nesnplayer.injection.scopes.AppScope;
import com.brideria.nesnplayer.services.database.repository.UserModelRepo;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/** This is the core component that acts as the controller for dependency injection. */
@AppScope
@Component(
    modules = {
      AndroidInjectionModule.class,
      ApplicationModule.class,
      NetworkModule.class,
      ApiModule.class,
      AuthModule.class,
      UtilityModule.class,
      ActivityBuilderModule.class,
      InterceptorModule.class,
      AnalyticsModule.class,
      DatabaseModule.class
    })
public interface ApplicationComponent {

  // Fills the @Inject members of the given application object from this graph.
  void inject(NESNAplication nesnAplication);

  UserModelRepo getUserModelRepo();

  @Component.Builder
  interface Builder {

    @BindsInstance
    ApplicationComponent.Builder application(Application application);

    ApplicationComponent build();
  }
}
