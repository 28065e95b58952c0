/*
 * Simplest onboarding page, with no binding, analytics or host callback. It inflates
 * fragment_onboard with attachToRoot false, because the fragment manager adds the view to the
 * container itself.
 */
package onboarding.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.R

/**
 * Plain onboarding page inflated from the fragment_onboard layout
 */
class OnboardFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboard, container, false)
    }
}
