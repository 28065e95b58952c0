/*
 * Shows the watch onboarding page, sliding a player image and a content panel in from the right,
 * and reports to the hosting OnBoardActivity through OnBoardWatchListener. onViewCreated places
 * both views without animating, wires the arrow to goToPersonalize and logs the screen name. Each
 * onResume places them again, animating when isViewed() returns false, and calls watchViewShown.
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

class OnBoardWatchFragment : OnBoardBaseFragment() {

    var analyticsProvider: AnalyticsProvider? = null
    /**
     * Assigned only in onAttach when the host is OnBoardActivity; with any other host it stays
     * null, so the arrow click and watchViewShown are skipped.
     */
    private var listener: OnBoardWatchListener? = null

    interface OnBoardWatchListener {
        fun goToPersonalize()
        fun watchViewShown()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardWatchFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity, which requireActivity() guarantees here; used later in
        // onViewCreated for the screen name.
        analyticsProvider = AnalyticsProvider(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboard_watch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the start or final offsets before the first draw; the slide itself waits for
        // onResume.
        prepareAnimation(false)

        requireView().findViewById<ImageView>(R.id.onboard_watch_arrow).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.goToPersonalize()
            }
        })

        analyticsProvider?.setScreenName(activity as Activity, "onboarding_carousel_watch_nesn")
    }

    override fun onResume() {
        super.onResume()
        prepareAnimation(true)
        // Runs on every resume, so the host is told each time this page returns to the foreground.
        listener?.watchViewShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardActivity) {
            listener = (context as OnBoardWatchListener)
        }
    }

    /**
     * Both views always get the same offset, two device widths right (2160 for a deviceWidth of
     * 1080), or 0 when isViewed() returns true, so they stay aligned. Visibility is set after the
     * offset.
     */
    private fun prepareAnimation(willAnimate: Boolean) {
        if (!isViewed()) {
            requireView().findViewById<ImageView>(R.id.onboard_baseball_player_img).translationX = deviceWidth * 2.0f
            requireView().findViewById<ConstraintLayout>(R.id.onboard_watch_content_layout).translationX = deviceWidth * 2.0f
            if (willAnimate) {
                initAnimation()
            }
        } else {
            requireView().findViewById<ImageView>(R.id.onboard_baseball_player_img).translationX = 0.0f
            requireView().findViewById<ConstraintLayout>(R.id.onboard_watch_content_layout).translationX = 0.0f
        }

        requireView().findViewById<ImageView>(R.id.onboard_baseball_player_img).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.onboard_watch_content_layout).visibility = View.VISIBLE
    }

    private fun initAnimation() {
        // Each slide runs from the offset prepareAnimation applied back to 0, so neither view
        // jumps when it starts.
        val playerAnim = ObjectAnimator.ofFloat(
            requireView().findViewById<ImageView>(R.id.onboard_baseball_player_img),
            View.TRANSLATION_X,
            deviceWidth * 2.0f, 0f
        )
        playerAnim.duration = animationDuration
        playerAnim.startDelay = animationStartDelay

        val contentLayoutAnim = ObjectAnimator.ofFloat(
            requireView().findViewById<ConstraintLayout>(R.id.onboard_watch_content_layout),
            View.TRANSLATION_X,
            deviceWidth * 2.0f, 0f
        )
        contentLayoutAnim.duration = animationDuration
        contentLayoutAnim.startDelay = animationStartDelay

        // The two play() calls have no with or after link, so both slides start together when the
        // set starts; sharing duration and delay, they also end together.
        val animatorSet = AnimatorSet()
        animatorSet.play(contentLayoutAnim)
        animatorSet.play(playerAnim)

        animatorSet.start()
    }
}
