/*
 * Builds a new MvpdPresenter on each get, giving it the current list of TV providers and the
 * VideoAuth from their respective providers.
 */
package auth.picker;

import com.brideria.nesnplayer.auth.api.models.TvProvider;

import java.util.List;

import app.auth.dtc.VideoAuth;
import factory.InstanceFactory;
import provider.InstanceProvider;

public final class ProviderListFactory implements InstanceFactory {
    public final InstanceProvider<VideoAuth> config;
    public final InstanceProvider<List<TvProvider>> tvProviders;

    /**
     * Argument order is the TV-provider list source first, then the VideoAuth source, which is
     * stored in config.
     */
    public ProviderListFactory(InstanceFactory tvProvidersFactory, InstanceFactory configFactory) {
        this.tvProviders = tvProvidersFactory;
        this.config = configFactory;
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        MvpdPresenter mvpdPresenter = new MvpdPresenter();
        mvpdPresenter.tvProviders = this.tvProviders.get();
        mvpdPresenter.videoAuth = this.config.get();
        return mvpdPresenter;
    }
}
