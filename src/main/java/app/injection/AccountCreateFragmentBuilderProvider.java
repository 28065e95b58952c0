/*
 * Supplies a new AccountCreateFragmentBuilder on every get call, wiring it to the sign-in-or-up
 * component's app component and to that component itself.
 */
package app.injection;

import javax.inject.Provider;


public final class AccountCreateFragmentBuilderProvider implements Provider {
  public final AccountSignInOrUpComponent moduleComponent;

  public AccountCreateFragmentBuilderProvider(AccountSignInOrUpComponent moduleComponent) {
    this.moduleComponent = moduleComponent;
  }

  @Override
  public final Object get() {
    // The builder keeps these two references so the injector it builds can read the parent
    // component's caches.
    return new AccountCreateFragmentBuilder(moduleComponent.appComponent, moduleComponent.self);
  }
}
