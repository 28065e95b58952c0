/*
 * Sets the seven injectable fields of an AuthenticationFragment. Three fields are declared on the
 * base fragment and are set through BaseFragment_MembersInjector. The other four are declared on
 * the fragment itself and are set by the public static inject methods here. The providers are
 * stored at construction and read only inside injectMembers, with one get per provider per call.
 * The static setters can also be called for a single field without an instance of this injector.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import com.brideria.nesnplayer.providers.DialogProvider;
import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.ui.common.BaseFragment_MembersInjector;
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<AuthenticationContract.Presenter> presenterProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AuthenticationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<AuthenticationContract.Presenter> presenterProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<AnalyticsProvider> analyticsProvider, Provider<AppConfig> appConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.permissionsProvider = permissionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<DialogProvider> dialogProvider,
      Provider<AuthenticationContract.Presenter> presenterProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<AnalyticsProvider> analyticsProvider, Provider<AppConfig> appConfigProvider) {
    return new AuthenticationFragment_MembersInjector(childFragmentInjectorProvider, stringProvider, dialogProvider, presenterProvider, permissionsProvider, analyticsProvider, appConfigProvider);
  }

  /**
   * The base-class fields are filled before the fragment's own four, and a second call overwrites
   * every field with whatever the providers return at that point.
   */
  @Override
  public void injectMembers(AuthenticationFragment instance) {
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseFragment_MembersInjector.injectDialogProvider(instance, dialogProvider.get());
    // The presenter comes from its own provider. Each injection may therefore receive a different
    // presenter object, depending on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectPermissionsProvider(instance, permissionsProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so this compiles only while presenter stays
   * non-private and visible to this package. Any earlier value is replaced without a check.
   */
  public static void injectPresenter(AuthenticationFragment instance,
      AuthenticationContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionsProvider(AuthenticationFragment instance,
      PermissionsProvider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }

  public static void injectAnalyticsProvider(AuthenticationFragment instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * Like the other setters, this writes the field directly and does not check for null.
   */
  public static void injectAppConfig(AuthenticationFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
