/*
 * Returns its argument as is; the cast rejects non-Item objects.
 */
package app.filters;

import functions.Function1;
import model.Item;

public final class IdentityFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return (Item) obj;
    }
}
