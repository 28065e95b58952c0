package rx.core;

import dq.CompletableCreate.CompletableEmitter;

/**
 * Body that is run with the emitter declared in CompletableCreate.
 */
@FunctionalInterface
public interface CompletableAction {
    void accept(CompletableEmitter t) ;

}
