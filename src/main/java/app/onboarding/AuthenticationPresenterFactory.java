/*
 * Supplies a new ActivityNavigator on every get call and sets its activity to whatever
 * AuthenticationActivity the stored provider returns at that moment. Nothing is cached, so each
 * navigator reflects the provider's current answer.
 */
package app.onboarding;

import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;

import factory.InstanceFactory;
import factory.ProvidedInstance;
import provider.InstanceProvider;

public final class AuthenticationPresenterFactory implements InstanceFactory {
    public final InstanceProvider<AuthenticationActivity> activityProvider;

    public AuthenticationPresenterFactory(ProvidedInstance activityInstance) {
        this.activityProvider = activityInstance;
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.activity = this.activityProvider.get();
        return activityNavigator;
    }
}
