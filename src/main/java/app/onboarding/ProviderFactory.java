/*
 * Returns a new EmptyLoginView on each get call; SingletonHolder keeps one shared factory, created
 * when the holder class is first initialized.
 */
package app.onboarding;

import factory.InstanceFactory;

public final class ProviderFactory implements InstanceFactory {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        return new EmptyLoginView();
    }
}
