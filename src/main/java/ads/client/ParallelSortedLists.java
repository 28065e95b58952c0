/*
 * Keeps three lists index-aligned: string values and two double sort keys, ordered by the primary
 * key and then by the secondary key. insertSorted scans linearly for the position and adds to all
 * three lists at the same index; any other change to a single list breaks that alignment.
 */
package ads.client;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ParallelSortedLists
{
    public final Serializable secondarySortKeys;
    public final Serializable values;
    public final Cloneable primarySortKeys;

    public ParallelSortedLists(String average, String clickCount, Bundle size)
    {
        this.primarySortKeys = size;
        this.values = average;
        this.secondarySortKeys = clickCount;
    }

    // Inserts the value before the first entry whose keys are greater, keeping the three lists aligned.
    public final void insertSorted(String value, double primaryKey, double secondaryKey)
    {
        int i = 0;
        while (i < ((List) this.values).size())
        {
            double existingPrimary = ((Double) ((List) this.primarySortKeys).get(i));
            double existingSecondary = ((Double) ((List) this.secondarySortKeys).get(i));
            if (primaryKey < existingPrimary)
            {
                break;
            }
            // With primary keys [1, 2, 2] and secondary keys [5, 3, 7], inserting (2, 4) passes
            // index 0 because 2 is not below 1, then index 1 because 4 is not below 3, and stops
            // at index 2 because 4 < 7, so equal pairs land after existing ones.
            if (existingPrimary == primaryKey && secondaryKey < existingSecondary)
            {
                break;
            }
            i++;
        }
        ((List) this.values).add(i, value);
        ((List) this.primarySortKeys).add(i, Double.valueOf(primaryKey));
        ((List) this.secondarySortKeys).add(i, Double.valueOf(secondaryKey));
    }

    public ParallelSortedLists()
    {
        this.values = new ArrayList();
        this.secondarySortKeys = new ArrayList();
        this.primarySortKeys = new ArrayList();
    }
}
