/*
 * Base for completable sources whose subscribeSafely runs subscribeActual and lets only
 * NullPointerException escape. Exceptions.throwIfFatal rethrows fatal errors, and any other
 * failure goes to RxJavaPlugins.onError before leaving as the cause of a new NullPointerException.
 */
package rx.core;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class SafeCompletable {

    public final void subscribeSafely(CompletableObserver s) {
        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(CompletableObserver s);
}
