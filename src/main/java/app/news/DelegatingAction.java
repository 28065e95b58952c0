/*
 * Adapter used both as a Function and as an Action, with the wrapped target read differently for
 * each. apply() invokes the target as a Function1 on the value and casts the result by kind;
 * call() treats the target as a completable emitter and signals it.
 */
package app.news;

import com.amplifyframework.core.Action;
import completable.CompletableBridge;
import functional.Function;
import functions.Function1;
import invoke.Invoker;
import pairs.SourceWindowPair;
import reactive.CompletableTarget;

import java.util.List;

public final class DelegatingAction implements Function, Action {
    public final int kind;
    public final Object target;

    public DelegatingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        int k1 = this.kind;
        Object o1 = this.target;
        switch (k1) {
            case 0: {
                // Kind 0 expects a SourceWindowPair back; any other kind expects a List.
                Object obj1 = Invoker.invokeFunction((Function1) o1, "$tmp0", value, "p0", value);
                return (SourceWindowPair) obj1;
            }
            default: {
                Object obj1 = Invoker.invokeFunction((Function1) o1, "$tmp0", value, "p0", value);
                return (List) obj1;
            }
        }
    }

    @Override
    public void call() {
        ((CompletableBridge.CompletableEmitter) ((CompletableTarget) target)).emit();
    }
}
