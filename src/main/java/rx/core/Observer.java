package rx.core;

import xp.Disposable2;

/**
 * Callbacks for a source of items that ends with an error or with completion.
 */
public interface Observer<T> {

    void onSubscribe(Disposable2 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
