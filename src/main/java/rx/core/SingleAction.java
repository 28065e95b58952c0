/*
 * Single-method callback handed an RxJava SingleEmitter, unparameterised here.
 */
package rx.core;

import io.reactivex.rxjava3.core.SingleEmitter;

@FunctionalInterface
public interface SingleAction<T> {

    void accept(SingleEmitter t) ;

}
