/*
 * Observer callbacks for a source that yields one value or fails.
 */
package rx.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver<T> {

    void onSubscribe(Disposable d);


    void onSuccess(T t);


    void onError(Throwable e);
}
