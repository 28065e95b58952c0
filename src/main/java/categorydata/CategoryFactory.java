/*
 * A javax.inject Provider that builds a new CategoryInteractor on every get call, pulling the auth
 * manager and video API from the injected providers at that moment.
 */
package categorydata;

import javax.inject.Provider;

import app.auth.dtc.DtcAuthManager;
import app.category.CategoryInteractor;
import app.network.VideoApi;

/**
 * Builds the category list's interactor: the auth manager it asks for playback and the video API
 * its pages come from. Kind 0 is the only kind the category screen uses.
 */
public final class CategoryFactory implements Provider<Object> {
    public final Provider authProvider;
    public final Provider videoApiProvider;
    public final Provider preferencesProvider;
    public final int kind;

    public CategoryFactory(Provider authProvider, Provider videoApiProvider, Provider preferencesProvider, int kind) {
        this.authProvider = authProvider;
        this.videoApiProvider = videoApiProvider;
        this.preferencesProvider = preferencesProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The auth manager goes in through the constructor and videoApi is assigned afterward; the
        // raw providers are cast, so a provider that supplies another type throws
        // ClassCastException here.
        CategoryInteractor instance = new CategoryInteractor((DtcAuthManager) authProvider.get());
        instance.videoApi = (VideoApi) videoApiProvider.get();
        return instance;
    }
}
