/*
 * Observer callbacks for a source that completes or fails without values.
 */
package rx.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletableObserver {

    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
