package rx.core;

import xp.Disposable2;

/**
 * Callbacks for a source that ends with completion or an error and carries no value.
 */
public interface CompletableObserver {

    void onSubscribe(Disposable2 d);

    void onComplete();

    void onError(Throwable e);
}
