/*
 * Single-method callback handed an RxJava MaybeEmitter, unparameterised here.
 */
package rx.core;

import io.reactivex.rxjava3.core.MaybeEmitter;

@FunctionalInterface
public interface MaybeAction<T> {


    void accept(MaybeEmitter t) ;

}
