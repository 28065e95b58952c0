/*
 * Supplies a new AccountLoginFragmentBuilder on every get call, wiring it to the sign-in-or-up
 * component's app component and to that component itself.
 */
package app.injection;

import javax.inject.Provider;


public final class AccountLoginFragmentBuilderProvider implements Provider {
  public final AccountSignInOrUpComponent moduleComponent;

  public AccountLoginFragmentBuilderProvider(AccountSignInOrUpComponent moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // No builder is cached, so two lookups of AccountLoginFragment get two separate builders.
    return new AccountLoginFragmentBuilder(moduleComponent.appComponent, moduleComponent.self);
  }
}
