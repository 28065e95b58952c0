package rx.core;

import ah.ListHelper;
import lq.ErrorReporter;

public abstract class SafeCompletable {

    /**
     * Any failure except NullPointerException is passed to throwIfFatal, then reported. It is then
     * rethrown as the cause of a new NullPointerException.
     */
    public final void subscribeSafely(CompletableObserver s) {
        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ListHelper.throwIfFatal(e);
            ErrorReporter.report(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(CompletableObserver s);
}
