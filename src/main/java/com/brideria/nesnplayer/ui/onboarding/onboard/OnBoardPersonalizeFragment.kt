/*
 * Shows the personalize onboarding page and slides its content panel in from the right, reporting
 * to the hosting OnBoardActivity through OnBoardPersonalizeListener. onViewCreated places the
 * panel without animating, wires the arrow to goToNotifications and logs the screen name. Each
 * onResume places it again, animating when isViewed() returns false, then calls
 * personalizeViewShown.
 */
package com.brideria.nesnplayer.ui.onboarding.onboard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider

class OnBoardPersonalizeFragment : OnBoardBaseFragment() {

    var analyticsProvider: AnalyticsProvider? = null
    /**
     * Set only in onAttach when the host is OnBoardActivity; otherwise it stays null and the
     * listener calls in this fragment do nothing.
     */
    private var listener: OnBoardPersonalizeListener? = null

    interface OnBoardPersonalizeListener {
        fun goToNotifications()
        fun personalizeViewShown()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardPersonalizeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because requireActivity() needs the fragment attached; onViewCreated uses
        // it to log the screen name.
        analyticsProvider = AnalyticsProvider(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboard_personalize, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the panel at its start or final position before the first draw, without starting
        // the slide.
        prepareAnimation(false)

        requireView().findViewById<ImageView>(R.id.onboard_personalize_arrow).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.goToNotifications()
            }
        })

        analyticsProvider?.setScreenName(activity as Activity, "onboarding_carousel_personalize")
    }

    override fun onResume() {
        super.onResume()
        prepareAnimation(true)
        listener?.personalizeViewShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardActivity) {
            listener = (context as OnBoardPersonalizeListener)
        }
    }

    /**
     * If isViewed() returns false the panel is pushed two device widths right (2160 for a
     * deviceWidth of 1080) and, when asked, animated back; otherwise it snaps to 0. Visibility is
     * set only after the offset is applied.
     */
    private fun prepareAnimation(willAnimate: Boolean) {
        if (!isViewed()) {
            requireView().findViewById<ConstraintLayout>(R.id.onboard_personalize_content_layout).translationX = deviceWidth * 2.0f
            if (willAnimate) {
                initAnimation()
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.onboard_personalize_content_layout).translationX = 0.0f
        }

        requireView().findViewById<ConstraintLayout>(R.id.onboard_personalize_content_layout).visibility = View.VISIBLE
    }

    // Animation Methods
    private fun initAnimation() {

        // Starts from the same offset prepareAnimation applied, so the slide begins without a
        // jump.
        val contentLayoutAnim = ObjectAnimator.ofFloat(
            requireView().findViewById<ConstraintLayout>(R.id.onboard_personalize_content_layout),
            View.TRANSLATION_X,
            deviceWidth * 2.0f, 0f
        )

        contentLayoutAnim.duration = animationDuration
        contentLayoutAnim.startDelay = animationStartDelay

        val animatorSet = AnimatorSet()
        animatorSet.play(contentLayoutAnim)

        animatorSet.start()
    }
}
