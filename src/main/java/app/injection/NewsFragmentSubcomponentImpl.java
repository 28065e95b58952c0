/*
 * Builder records the fragment, build creates this subcomponent, the constructor wires view,
 * interactor, router and presenter, and inject fills the fragment. Here the interactor takes the
 * activity and only the listing API, and the presenter also takes session, session state and
 * TV-provider info.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import com.brideria.nesnplayer.ui.main.injection.components.NewsFragmentSubcomponent;
import com.brideria.nesnplayer.ui.main.news.NewsFragment;
import com.brideria.nesnplayer.ui.main.news.NewsFragment_MembersInjector;
import com.brideria.nesnplayer.ui.main.news.NewsInteractor_Factory;
import com.brideria.nesnplayer.ui.main.news.NewsPresenter_Factory;
import com.brideria.nesnplayer.ui.main.news.NewsRouter_Factory;

/**
 * Injects the news page (NewsFragment): its presenter over the news (WordPress) client.
 */
public final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
    private final MembersInjector<NewsFragment> membersInjector;

    public NewsFragmentSubcomponentImpl(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent, NewsFragment fragment) {
        // The view provider wraps the seeded fragment, so inject should be given that same
        // fragment.
        Provider view = DoubleCheck.provider(InstanceFactory.create(fragment));
        Provider interactor = DoubleCheck.provider(NewsInteractor_Factory.create(mainComponent.activity, appComponent.listingApiProvider));
        Provider router = DoubleCheck.provider(NewsRouter_Factory.create(mainComponent.activity));
        // Memoized, so the presenter is built on first use and then shared by every later inject
        // on this subcomponent.
        Provider presenter = DoubleCheck.provider(NewsPresenter_Factory.create(router, mainComponent.sessionProvider, interactor, view, appComponent.sessionStateProvider, appComponent.tvProviderInfoRepoProvider));
        // Only four providers reach the fragment: the main screen's fragment injector and
        // noOpProvider, the app's resources, and the presenter.
        this.membersInjector = NewsFragment_MembersInjector.create(mainComponent.fragmentInjectorProvider, appComponent.appResourcesProvider, mainComponent.noOpProvider, presenter);
    }

    @Override
    public void inject(NewsFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the NewsFragment the main screen is attaching; build() needs it.
     */
    public static final class Builder extends NewsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainComponent;
        private NewsFragment fragment;

        public Builder(AppComponentImpl appComponent, MainActivitySubcomponentImpl mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public void seedInstance(NewsFragment fragment) {
            // Null throws NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector<NewsFragment> build() {
            // Throws IllegalStateException if seedInstance never ran.
            Preconditions.checkBuilderRequirement(fragment, NewsFragment.class);
            // Every build creates a new subcomponent, and so a new presenter.
            return new NewsFragmentSubcomponentImpl(appComponent, mainComponent, fragment);
        }
    }
}
