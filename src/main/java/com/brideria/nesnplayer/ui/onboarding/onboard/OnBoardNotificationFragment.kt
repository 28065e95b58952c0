/*
 * Runs the last onboarding page, which slides its content in from the right on first showing and
 * offers buttons to create an account or log in. onAttach keeps the host as a listener when it is
 * OnBoardActivity, onCreate builds the analytics provider, and onViewCreated places the content
 * without animating, wires the buttons and records the screen name. Each onResume places the
 * content again, this time animating if the page is still unviewed, and then tells the listener
 * the page was shown.
 */
package com.brideria.nesnplayer.ui.onboarding.onboard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountCreateActivity
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider

/**
 * A simple [Fragment] subclass.
 * Use the [OnBoardNotificationFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class OnBoardNotificationFragment : OnBoardBaseFragment() {
    /**
     * Non-null only when the host is OnBoardActivity; otherwise onResume skips the callback.
     */
    private var listener: OnBoardNotificationListener? = null
    var analyticsProvider: AnalyticsProvider? = null

    /**
     * Called to do initial creation of a fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsProvider = AnalyticsProvider(requireActivity().application)
    }

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboard_notification, container, false);
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the content in its start position before first draw, so the slide started in
        // onResume begins off screen.
        prepareAnimation(false)

        //listeners
        val createAccountButton = requireView().findViewById<Button>(R.id.onboard_notifications_create)
        createAccountButton.setOnClickListener{
            val intent = Intent(activity, AccountCreateActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts the account screen in a fresh task, removing
            // onboarding from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        val loginButton = requireView().findViewById<Button>(R.id.onboard_notifications_login)
        loginButton.setOnClickListener{
            val intent = Intent(activity, AccountLoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            analyticsProvider?.logAppButtonEvent("login_from_carousel")
        }

        analyticsProvider?.setScreenName(activity as Activity, "onboarding_carousel_notifications")
    }


    override fun onResume() {
        super.onResume()
        // The viewed check inside prepareAnimation runs before the listener is told, so it reads
        // the state from before this showing.
        prepareAnimation(true)
        listener?.notificationViewShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardActivity) {
            // Assumes OnBoardActivity implements the listener; the cast throws if it does not.
            listener = context as OnBoardNotificationListener
        }
    }

    /**
     * Move the layout off screen. If it is the first time we are on it, initialize the animation
     */
    private fun prepareAnimation(animate : Boolean){
        // Unviewed pages start two screen widths to the right, e.g. 2160 px on a 1080 px wide
        // screen; viewed pages sit at 0 with no animation.
        if(!isViewed()) {
            requireView().findViewById<ConstraintLayout>(R.id.onboard_notifications_content_layout).translationX =
                    2f * deviceWidth
            if(animate) {
                initAnimation()
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.onboard_notifications_content_layout).translationX = 0f
        }
        // Made visible in both branches so the content shows whichever position was chosen.
        requireView().findViewById<ConstraintLayout>(R.id.onboard_notifications_content_layout).visibility = View.VISIBLE
    }

    /**
     * animate the content of the layout to slide in from the right
     */
    private fun initAnimation(){
        // Slides from 2 × deviceWidth back to 0 over 600 ms after a 200 ms delay, matching the
        // offset set in prepareAnimation.
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.onboard_notifications_content_layout), View.TRANSLATION_X,2f * deviceWidth , 0f)
        animator.duration = animationDuration
        animator.startDelay = animationStartDelay
        val animatorSet = AnimatorSet().apply {
            play(animator)
        }
        animatorSet.start()
    }

    /**
     * Implemented by the hosting OnBoardActivity; this fragment calls notificationViewShown from
     * onResume.
     */
    interface OnBoardNotificationListener {
        fun loginSelected()
        fun createAccountSelected()
        fun notificationViewShown()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnBoardNotificationFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                OnBoardNotificationFragment()
    }
}
