/*
 * Base ObservableSource whose subscribe null-checks the observer and then runs subscribeActual. A
 * NullPointerException passes through unchanged. Any other Throwable goes through
 * Exceptions.throwIfFatal and RxJavaPlugins.onError, then is rethrown as the cause of a new
 * NullPointerException, so callers see a single exception type.
 */
package rx.core;

import java.util.Objects;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class ObservableBase<T> implements ObservableSource<T> {

    @SuppressWarnings("unchecked")
    @Override
    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual((Observer<? super T>) observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
