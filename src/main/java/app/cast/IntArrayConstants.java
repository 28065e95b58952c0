/*
 * Holds two distinct zero-length int arrays kept as shared constants.
 */
package app.cast;

public final class IntArrayConstants {
    public static final int[] EMPTY_INT_ARRAY_1 = {};
    public static final int[] EMPTY_INT_ARRAY_2 = {};
}
