package rx.core;

import gq.SingleCreate.SingleEmitter;

/**
 * Body that is run with the emitter declared in SingleCreate.
 */
@FunctionalInterface
public interface SingleAction<T> {

    void accept(SingleEmitter t) ;

}
