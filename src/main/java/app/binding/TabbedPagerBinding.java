package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tabbed paging screen's views under a ConstraintLayout root: title and subtitle texts, a
 * Material TabLayout, a ViewPager2 and a logo image. It has no inflate or bind method, so the
 * caller supplies every view.
 */
public final class TabbedPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ImageView logoImage;

    /**
     * Parameters follow the field order. Nothing is null-checked, so any view passed as null stays
     * null in its field.
     */
    public TabbedPagerBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TabLayout tabLayout,
            ViewPager2 viewPager,
            ImageView logoImage) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.logoImage = logoImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
