/*
 * Predicate over items built around one Rule: invoke returns a Boolean that is true only for items
 * that are not private and for which the rule search from Visibilities.ROOT returns null.
 */
package app.filters;

import functions.Function1;
import model.Item;
import model.Rule;
import model.Visibilities;

public final class VisibilityFilter implements Function1 {
    public final Rule rule;

    public VisibilityFilter(Rule rule) {
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for non-Item input, and && skips the find call
        // entirely for private items.
        Item item = (Item) obj;
        // Accepts non-private items for which the rule finds nothing.
        return !Visibilities.isPrivate(item.getVisibility()) && Visibilities.find(Visibilities.ROOT, item, this.rule) == null;
    }
}
