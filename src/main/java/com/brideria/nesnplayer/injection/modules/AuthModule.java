/*
 * Provides app-scoped authentication bindings: a VideoAuth built from the application context and
 * injected APIs and config, and the MVPD list read from remote config.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TravelRightsApi;
import com.brideria.nesnplayer.auth.api.TvProvider;
import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.injection.scopes.AppScope;
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi;
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

@Module
public class AuthModule {

  @AppScope
  @Provides
  VideoAuth providesAuth(Application application, TravelRightsApi travelRightsApi, IpStackApi ipStackApi, AppConfig appConfig) {
    return new VideoAuth(application.getApplicationContext(), travelRightsApi, ipStackApi, appConfig);
  }

  @AppScope
  @Provides
  List<TvProvider> provideMvpdList() {
    try {
      // Any exception from the read is caught and an immutable empty list is returned instead, but
      // a null return is not caught and fails the factory's null check.
      return RemoteConfig.INSTANCE.getMvpdList();
    } catch(Exception ex) {
      // Fall back to an empty list if the remote config can't supply one.
      return Collections.emptyList();
    }
  }

}
