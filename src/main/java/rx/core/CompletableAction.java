/*
 * Single-method callback handed an RxJava CompletableEmitter.
 */
package rx.core;

import io.reactivex.rxjava3.core.CompletableEmitter;

@FunctionalInterface
public interface CompletableAction {
    void accept(CompletableEmitter t) ;

}
