/*
 * Injects a ScoresFragment inside the main activity's subcomponent and acts as the parent of the
 * team-scores, score-details, scores-side and team-standings fragment injectors. The constructor
 * builds four child builder providers and a chain of DoubleCheck caches: a scores module object,
 * the fragment itself, an adapter made from the activity and the fragment, and a ScoresPresenter
 * that draws on all three plus navigators and schedulers. inject fills the fragment from that
 * presenter, from the main subcomponent's loading dialog helper and from the app component.
 * buildInjectorMap joins app-level activity entries, main-subcomponent fragment entries and this
 * component's four child entries.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.bets.BetsFragment;
import com.google.common.collect.ImmutableMap;
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;
import com.brideria.nesnplayer.ui.category.CategoryActivity;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.account.AccountActivity;
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity;
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity;
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity;
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity;
import com.brideria.nesnplayer.ui.search.SearchableActivity;
import com.brideria.nesnplayer.ui.splash.SplashActivity;
import com.brideria.nesnplayer.providers.DialogProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.news.NewsFragment;
import app.schedule2.ScheduleFragment;
import scoredetails.ScoreDetailsFragment;
import scores.ScoresAdapterFactory;
import app.scores.ScoresFragment;
import scores.ScoresModuleFactory;
import app.scores.ScoresPresenter;
import scores.ScoresPresenterFactory;
import scoresside.ScoresSideFragment;
import app.scores.standings.TeamStandingsFragment;
import app.config2.AppConfig;
import app.team.TeamsFragment;
import app.scores2.TeamScoresFragment;
import analytics2.FirebaseTracker;
import app.watch.WatchFragment;

public final class ActivityInjectorComponent implements AndroidInjector {
  /**
   * Child builder providers read appComponent, moduleComponent and self from this component to
   * build their builders.
   */
  public final ActivityInjectorComponent self = this;

  public final AppComponentImpl appComponent;

  public final MainActivitySubcomponentImpl moduleComponent;

  /**
   * Mapped to TeamScoresFragment in buildInjectorMap.
   */
  public TeamScoresFragmentBuilderProvider splashInjectorFactory;
  /**
   * Mapped to ScoreDetailsFragment in buildInjectorMap.
   */
  public ScoreDetailsFragmentBuilderProvider mainInjectorFactory;
  /**
   * Mapped to ScoresSideFragment in buildInjectorMap.
   */
  public ScoresSideFragmentBuilderProvider favoritesInjectorFactory;
  /**
   * Mapped to TeamStandingsFragment in buildInjectorMap.
   */
  public TeamStandingsFragmentBuilderProvider searchInjectorFactory;
  /**
   * Caches the ScoresModuleFactory product, which is built from the activity and the app's scores
   * source with final argument 0, and feeds it to the presenter factory.
   */
  public Provider sessionProvider;
  /**
   * Serves the ScoresFragment given to the constructor, and both the adapter factory and the
   * presenter factory take it.
   */
  public Provider injectorMapProvider;
  /**
   * Caches the adapter built from the activity instance and the fragment.
   */
  public Provider networkMapProvider;
  /**
   * Caches the ScoresPresenter that inject hands to the fragment.
   */
  public Provider dispatchProvider;

  public ActivityInjectorComponent(AppComponentImpl appComponentImpl,
      MainActivitySubcomponentImpl moduleComponentImpl, ScoresFragment fragmentParam) {
    this.appComponent = appComponentImpl;
    this.moduleComponent = moduleComponentImpl;
    this.splashInjectorFactory = new TeamScoresFragmentBuilderProvider(self);
    this.mainInjectorFactory = new ScoreDetailsFragmentBuilderProvider(self);
    this.favoritesInjectorFactory = new ScoresSideFragmentBuilderProvider(self);
    this.searchInjectorFactory = new TeamStandingsFragmentBuilderProvider(self);
    // The order of these four lines matters: each factory takes providers assigned above it, and
    // assigning one earlier would hand it a null field.
    this.sessionProvider = DoubleCheck.provider(new ScoresModuleFactory(moduleComponentImpl.activityInstanceProvider, appComponentImpl.scoresSourceProvider, 0));
    this.injectorMapProvider = DoubleCheck.provider(InstanceFactory.create(fragmentParam));
    this.networkMapProvider = DoubleCheck.provider(new ScoresAdapterFactory(moduleComponentImpl.activityInstanceProvider, injectorMapProvider));
    // Built last because the presenter factory takes sessionProvider, injectorMapProvider and
    // networkMapProvider.
    this.dispatchProvider = DoubleCheck.provider(new ScoresPresenterFactory(sessionProvider, injectorMapProvider, networkMapProvider, moduleComponentImpl.mainNavigatorProvider, appComponentImpl.navigationHandlerProvider, appComponentImpl.scheduledWorkProvider));
  }

  @Override
  public final void inject(Object o) {
    ScoresFragment instance = (ScoresFragment) o;
    // A new dispatching injector is built on every inject call.
    instance.androidInjector = buildInjectorMap();
    // Resolved from the graph but not kept.
    AppConfig appState = (AppConfig) appComponent.apiConfigProvider.get();
    instance.loadingDialogHelper = (DialogProvider) moduleComponent.loadingDialogHelperProvider.get();
    // Because of DoubleCheck, repeated inject calls on this component hand out the same presenter.
    instance.presenter = (ScoresPresenter) dispatchProvider.get();
    instance.firebaseTracker = (FirebaseTracker) appComponent.screenTrackerProvider.get();
  }

  public final DispatchingAndroidInjector<Object> buildInjectorMap() {
    // The expected size of 24 matches the entries below: 14 app-level activities, 6
    // main-subcomponent fragments and this component's 4 children.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
    // buildOrThrow throws IllegalArgumentException if a class key is put twice, so each new entry
    // needs a class that is not yet listed.
    ImmutableMap map = builder
        .put(SplashActivity.class, appComponent.splashProvider)
        .put(MainActivity.class, appComponent.mainProvider)
        .put(MvpdPickerActivity.class, appComponent.mvpdPickerProvider)
        .put(AuthenticationActivity.class, appComponent.authenticationProvider)
        .put(FavoritesActivity.class, appComponent.favoritesProvider)
        .put(ManageAccountActivity.class, appComponent.manageAccountProvider)
        .put(ManageTVProviderActivity.class, appComponent.manageTvProvider)
        .put(BitmovinPlayerActivity.class, appComponent.bitmovinPlayerProvider)
        .put(AccountSignInOrUpActivity.class, appComponent.accountSignInOrUpProvider)
        .put(AccountConfirmEmailActivity.class, appComponent.accountConfirmEmailProvider)
        .put(CategoryActivity.class, appComponent.categoryProvider)
        .put(AccountActivity.class, appComponent.activitySubcomponentBuilder)
        .put(SearchableActivity.class, appComponent.searchableProvider)
        .put(ThirdCardTransitionActivity.class, appComponent.thirdCardTransitionProvider)
        .put(ScheduleFragment.class, moduleComponent.scheduleFragmentInjectorFactoryProvider)
        .put(ScoresFragment.class, moduleComponent.scoresFragmentInjectorFactoryProvider)
        .put(WatchFragment.class, moduleComponent.watchFragmentInjectorFactoryProvider)
        .put(NewsFragment.class, moduleComponent.newsFragmentInjectorFactoryProvider)
        .put(BetsFragment.class, moduleComponent.betsFragmentInjectorFactoryProvider)
        .put(TeamsFragment.class, moduleComponent.teamsFragmentInjectorFactoryProvider)
        .put(TeamScoresFragment.class, splashInjectorFactory)
        .put(ScoreDetailsFragment.class, mainInjectorFactory)
        .put(ScoresSideFragment.class, favoritesInjectorFactory)
        .put(TeamStandingsFragment.class, searchInjectorFactory)
        .buildOrThrow();
    // The empty second map adds no injector factories keyed by class name.
    return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
  }
}
