/*
 * Callbacks for a value stream: subscription, values, error and completion.
 */
package rx.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
