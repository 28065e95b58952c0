/*
 * Creates a new CategoryRepository on each get(), taking its video API from the first provider and
 * its WordPress API from the second, each called once per call in that order.
 */
package app.category;

import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import app.network.VideoApi;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final Provider<VideoApi> repository;
    public final Provider<WordPressApi> dataSource;

    public RepositoryProvider(Provider repository, Provider dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public Object get() {
        CategoryRepository instance = new CategoryRepository();
        instance.videoApi = repository.get();
        instance.wordPressApi = dataSource.get();
        return instance;
    }
}
