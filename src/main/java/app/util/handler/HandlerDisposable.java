/*
 * Disposable that, on dispose, asks the owner's handler to remove callbacks for its stored task;
 * the handler is read at dispose time, not captured at construction.
 */
package app.util.handler;

import task.Disposable;

public final class HandlerDisposable implements Disposable {

    public final HandlerHolder owner;
    public final Runnable task;

    public HandlerDisposable(HandlerHolder owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void dispose() {
        owner.handler.removeCallbacks(task);
    }
}
