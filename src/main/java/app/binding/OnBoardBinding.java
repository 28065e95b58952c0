package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.ui.onboarding.helpers.OnBoardViewPager;

/**
 * Holds the onboarding screen's views under a ConstraintLayout root: a custom pager, previous and
 * next buttons, and a LinearLayout for page dots.
 */
public final class OnBoardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final OnBoardViewPager pager;
    public final Button previousButton;
    public final Button nextButton;
    public final LinearLayout dotsContainer;

    /**
     * The pager comes last among the parameters, unlike the field order, so positional calls must
     * follow this signature.
     */
    public OnBoardBinding(
            ConstraintLayout root,
            Button previousButton,
            Button nextButton,
            LinearLayout dotsContainer,
            OnBoardViewPager pager) {
        this.root = root;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.dotsContainer = dotsContainer;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
