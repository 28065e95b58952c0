/*
 * Adapts a two-argument handler into a one-argument function. Each invoke passes the stored item
 * and the argument, cast to Item, to the handler, then returns Unit.INSTANCE.
 */
package app.filters;

import core.Unit;
import functions.Function1;
import handlers.Handler;
import model.Item;

public final class ConsumerAction implements Function1 {
    public final Handler handler;
    public final Item item;

    public ConsumerAction(EmailFocusListener listener, Item item) {
        this.handler = listener;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handler.accept(this.item, (Item) obj);
        return Unit.INSTANCE;
    }
}
