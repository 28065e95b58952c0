package rx.core;

import xp.Disposable2;

/**
 * Callbacks for a source that ends with either one success value or an error.
 */
public interface SingleObserver<T> {

    void onSubscribe(Disposable2 d);


    void onSuccess(T t);


    void onError(Throwable e);
}
