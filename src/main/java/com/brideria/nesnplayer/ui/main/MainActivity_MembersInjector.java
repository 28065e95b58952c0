/*
 * Fills the dependencies of a MainActivity instance from six Providers. injectMembers first sets
 * the three fields declared for the base activity through BaseActivity_MembersInjector, then the
 * presenter, video auth and analytics fields of MainActivity itself. The static inject methods
 * assign fields directly, so those fields on MainActivity cannot be private. Each Provider is
 * asked for a value once per injectMembers call.
 */
package com.brideria.nesnplayer.ui.main;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainContract.Presenter> presenterProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
    this.presenterProvider = presenterProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; keep both in step when a
   * dependency is added.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider, presenterProvider, videoAuthProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The first three values go to fields inherited from the base activity, set through that
    // class's own injector.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Each get() happens here, at injection time, not when the injector is built, so the providers
    // must be ready by then.
    injectPresenter(instance, presenterProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without a full injectMembers pass.
   */
  public static void injectPresenter(MainActivity instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVideoAuth(MainActivity instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectAnalyticsProvider(MainActivity instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
