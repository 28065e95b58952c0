package rx.core;

import hq.MaybeCreate.MaybeEmitter;

/**
 * Body that is run with the emitter declared in MaybeCreate.
 */
@FunctionalInterface
public interface MaybeAction<T> {


    void accept(MaybeEmitter t) ;

}
