/*
 * Declares app-scoped Dagger bindings for the language, string and preferences providers and for
 * the AppConfig. The Application instance is passed into the string and preferences providers. The
 * config binding blocks the thread that first requests it until the config call finishes.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.config.api.ConfigApi;
import com.brideria.nesnplayer.injection.scopes.AppScope;
import com.brideria.nesnplayer.utilities.resource.LanguageProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

@Module
public class UtilityModule {

    @Provides
    @AppScope
    LanguageProvider providesLanguageProvider() {
        return new LanguageProvider();
    }

    @Provides
    @AppScope
    StringProvider provideStringProvider(Application application) {
        return new StringProvider(application);
    }

    @Provides
    @AppScope
    PreferencesProvider providePreferenceProvider(Application application) {
        return new PreferencesProvider(application, "4.6");
    }

    @Provides
    @AppScope
    AppConfig provideAppConfig(ConfigApi configApi) {
        try {
            // The request is subscribed on the io scheduler, but blockingGet still makes the
            // calling thread wait. Errors emitted by the stream are replaced with a
            // default-constructed AppConfig, so an error from the config call yields that default
            // rather than an exception.
            return configApi.getConfig()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(new AppConfig())
                    .blockingGet();
        } catch (Exception e) {
            // Reached only for exceptions raised outside the stream's error path, such as
            // getConfig() itself throwing. The exception then reaches whoever asked for AppConfig.
            throw new RuntimeException("No Config available");
        }
    }

}
