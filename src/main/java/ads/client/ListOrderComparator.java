/*
 * Orders strings by their index in AdRequestConfig.orderedValues. A value missing from that list
 * gets index -1, so it sorts before every listed value.
 */
package ads.client;

import config.AdRequestConfig;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public static final ListOrderComparator INSTANCE = new ListOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        List order = AdRequestConfig.orderedValues;

        return order.indexOf((String) first) - order.indexOf((String) second);
    }
}
