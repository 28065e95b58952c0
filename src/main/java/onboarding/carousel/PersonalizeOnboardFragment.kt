/*
 * Personalization page of the onboarding carousel, following the same lifecycle as the other
 * pages. Attaching stores the OnBoardActivity host as listener, onCreate creates the tracker and
 * onCreateView binds the split-panel layout. Both onViewCreated and onResume put the content back
 * at rest. The first also logs the screen name and the second tells the host the page is showing.
 * The binding is released in onDestroyView.
 */
package onboarding.carousel

import analytics2.FirebaseTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SplitPanelBinding
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity

/**
 * Onboarding carousel page about personalization
 */
class PersonalizeOnboardFragment: OnboardPageFragment() {

    interface PersonalizePageCallback {
        fun onPersonalizePageShown()
    }

    /**
     * Null when the host is not OnBoardActivity, which silently turns off the page-shown
     * notification.
     */
    private var listener: PersonalizePageCallback? = null
    private var analytics: FirebaseTracker? = null
    private var binding: SplitPanelBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnBoardActivity) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics = FirebaseTracker(requireActivity().application)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_onboard_personalize, container, false)
        binding = SplitPanelBinding.bind(view)

        return view
    }

    override fun onResume() {
        super.onResume()

        // Reset page
        binding!!.run {
            // Repeated on each resume, so a page revisited in the carousel starts unshifted and
            // visible.
            contentLayout.translationX = 0f
            contentLayout.visibility = View.VISIBLE
        }

        listener?.onPersonalizePageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset page
        binding!!.run {
            contentLayout.translationX = 0f
            contentLayout.visibility = View.VISIBLE
        }

        // The screen name is logged once per created view, not on every resume.
        analytics?.setCurrentScreen(activity as Activity, "onboarding_carousel_personalize")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped with the view so no stale binding outlives it; it is rebound on the next
        // onCreateView.
        binding = null
    }

}
