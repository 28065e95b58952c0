/*
 * Injects TeamsFragment directly. inject() gives the fragment three things: a dispatching injector
 * that maps TeamShelvesFragment and TeamHighlightsFragment to builder providers, a loading helper
 * from the main screen's noOpProvider, and the app preferences. The two builder providers are
 * created once in the constructor and reference this subcomponent, so child builders receive it as
 * their parent.
 */
package app.injection;

import com.brideria.nesnplayer.providers.DialogProvider;
import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import app.settings.AppPreferences;
import app.team.TeamHighlightsFragment;
import app.team.TeamShelvesFragment;
import app.team.TeamsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * Injects the teams page (TeamsFragment): the fragment injector for its team pages, the progress
 * dialog and the preferences that remember the team on screen.
 */
public final class TeamsFragmentSubcomponent implements AndroidInjector<TeamsFragment> {
    public final AppComponentImpl appComponent;
    public final MainActivitySubcomponentImpl parentComponent;
    public final Provider teamShelvesBuilderProvider;
    public final Provider teamHighlightsBuilderProvider;

    public TeamsFragmentSubcomponent(AppComponentImpl appComponent, MainActivitySubcomponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.teamShelvesBuilderProvider = new TeamsChildFragmentBuilderProvider(this);
        // The lambda makes a new TeamHighlightsFragmentBuilder on each get(), so seeded fragments
        // are never shared.
        this.teamHighlightsBuilderProvider = () -> new TeamHighlightsFragmentBuilder(appComponent, parentComponent, this);
    }

    @Override
    public void inject(TeamsFragment fragment) {
        // buildInjectorMap creates a new dispatching injector on each inject(), over the same two
        // builder providers.
        fragment.injector = buildInjectorMap();
        fragment.setLoadingHelper((DialogProvider) parentComponent.noOpProvider.get());
        fragment.preferencesProvider = (AppPreferences) appComponent.appPreferencesProvider.get();
    }

    /**
     * The injector map of the teams page's children: its two team pages.
     */
    public final DispatchingAndroidInjector<Object> buildInjectorMap() {
        // The second map is empty, so there are no string-keyed bindings. Only the two classes
        // keyed in the first map can be injected through this dispatcher.
        return DispatchingAndroidInjector_Factory.newInstance((ImmutableMap) ImmutableMap.of(TeamShelvesFragment.class, teamShelvesBuilderProvider, TeamHighlightsFragment.class, teamHighlightsBuilderProvider), ImmutableMap.of());
    }
}
