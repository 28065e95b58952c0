/*
 * Sets a SearchBar's handwriting bounds offsets to the given left and right values, with the top
 * and bottom offsets fixed at zero.
 */
package app.ui2;

import com.google.android.material.search.SearchBar;

public final class SearchBarUtils {
    public static void applyHandwritingOffsets(
            SearchBar bar,
            float left,
            float right
    ) {
        bar.setHandwritingBoundsOffsets(left, 0f, right, 0f);
    }
}
