/*
 * Holds the AccountSignInOrUpActivity to inject and then builds an AccountSignInOrUpComponent for
 * it, so seedInstance must run before build.
 */
package app.injection;

import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import dagger.internal.Preconditions;
import app.injection4.AccountSignInOrUpActivitySubcomponent;

public final class AccountSignInOrUpActivityBuilder extends AccountSignInOrUpActivitySubcomponent {
  public final AppComponentImpl appComponent;

  public AccountSignInOrUpActivity activity;

  public AccountSignInOrUpActivityBuilder(AppComponentImpl appComponentImpl) {
    this.appComponent = appComponentImpl;
  }

  @Override
  public final AndroidInjector build() {
    // If build runs before seedInstance, this throws IllegalStateException naming the activity
    // class.
    Preconditions.checkBuilderRequirement(activity, AccountSignInOrUpActivity.class);
    return new AccountSignInOrUpComponent(appComponent, activity);
  }

  @Override
  public final void seedInstance(AccountSignInOrUpActivity instance) {
    // A null instance fails here at once with NullPointerException, not later in build.
    this.activity = Objects.requireNonNull(instance);
  }
}
