/*
 * Holds the splash views as plain constructor values with no lookups or null checks, so whoever
 * builds it supplies every view.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the splash fragment's layout (fragment_splash) that SplashFragment looks up in onCreateView: the
 * animated logo, and the sponsor image and title that the splash reveals when remote config names an ad.
 */
class SplashBinding(
    private val root: ConstraintLayout,
    val splashLayout: ConstraintLayout,
    val splashAnimation: ImageView,
    val sponsorImage: ImageView,
    val sponsorTitleTextView: TextView
) : ViewBinding {
    /**
     * getRoot widens the private root to View, which hides its ConstraintLayout type from callers.
     */
    override fun getRoot(): View = root
}
