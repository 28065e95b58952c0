/*
 * Maps Priority constants to fixed ints and back, with both maps filled once in the static block.
 */
package app.priority;

import android.util.SparseArray;

import androidx.lifecycle.g0_2;

import java.util.HashMap;

import app.levels.Priority;

/**
 * A mapping of integer values to type-safe Priority enums and back.
 */
public final class PriorityMapping {

  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // The reverse table is built from the forward map, so each int must be unique; a repeated
    // value would leave only one priority for it.
    for (Priority priority : priorityToValue.keySet()) {
      Integer value = priorityToValue.get(priority);
      valueToPriority.append(value, priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    // A Priority missing from the map, or null, gets null from HashMap and ends up here.
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    } else {
      return value;
    }
  }

  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);
    // Any int without an entry, such as 3, gives null from SparseArray and is rejected.
    if (priority == null) {
      throw new IllegalArgumentException(g0_2.a("Unknown Priority for value ", value));
    } else {
      return priority;
    }
  }
}
