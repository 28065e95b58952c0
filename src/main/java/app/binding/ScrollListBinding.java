package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a HorizontalScrollView with a RecyclerView. There is no separate root field, so getRoot
 * returns the scroll view itself.
 */
public final class ScrollListBinding implements ViewBinding {
    public final HorizontalScrollView scrollView;
    public final RecyclerView recyclerView;

    public ScrollListBinding(HorizontalScrollView scrollView, RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
