/*
 * Runs the splash screen's startup work. It builds its view binding by lookup, shows an animated
 * logo, and on retry fetches any dynamic link alongside the Amplify auth session before opening
 * the main screen or the sign-in screen with the link as intent data. It also compares the
 * installed version with a remote minimum and offers a store update, configures Braze after auth,
 * shows sponsor content, and animates the sponsor views into place before telling adController to
 * proceed. The binding exists only between onCreateView and onDestroyView, so later callbacks
 * check it first.
 */
package com.brideria.nesnplayer.ui.splash.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.SplashBinding
import app.ui.BaseFragment
import analytics2.FirebaseTracker
import app.auth.AuthFlowView
import app.auth.SplashDialogClickListener
import app.auth.SplashImageListener
import app.auth.SplashView
import app.auth.SignInFailureConsumer
import app.auth.SignInSuccessConsumer
import app.auth.DeepLinkResultHandler
import app.auth.DeepLinkFailureListener
import com.amplifyframework.core.Amplify
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.brideria.nesnplayer.NESNAplication
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import config.RemoteConfigHolder
import app.ui.dialog2.AlertDialogHelper
import androidx.core.view.ViewCompat

class SplashFragment : BaseFragment(), AuthFlowView {

	var analytics: FirebaseTracker? = null
	/**
	 * Nulled in onDestroyView, so every call made through ?. does nothing once the view is gone.
	 */
	var adController: SplashView? = null

	private var binding: SplashBinding? = null

	override fun onDestroyView() {
		// Playback is stopped while the controller is still reachable, and only then is the
		// reference dropped.
		adController?.onPlaybackStop()
		adController = null
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
		super.onViewCreated(v, savedInstanceState)
		// analytics is injected by the graph (SplashFragmentSubcomponent).
		analytics?.setCurrentScreen(requireActivity(), "splash_screen")
		// onCreateView either sets binding or throws, so this block runs whenever a view exists.
		binding?.let { db ->
			ViewCompat.setOnApplyWindowInsetsListener(db.splashLayout, SplashInsetsListener())
			Glide.with(this@SplashFragment)
				.load(R.drawable.nesn360_lime_n_animation)
				.placeholder(R.drawable.nesn360_lime_logo_static)
				.listener(SplashImageListener(this@SplashFragment))
				.into(db.splashAnimation)
		}
		adController?.onPlaybackStart()
		adController?.onDialogDismissed()
	}

	override fun onRetry() {
        // A detached fragment returns here and launches nothing.
        val activity = activity ?: return
        // Start the crucial tasks
        viewLifecycleOwner.lifecycleScope.launch {
            // async starts link retrieval at the same time as the auth check below; its result is
            // awaited only after the target intent is chosen.
            val linkRetrievalJob = async {
                suspendCoroutine<Uri?> { continuation ->
                    val intent = activity.intent
                    FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                        .addOnSuccessListener(DeepLinkSuccessListener(DeepLinkResultHandler(continuation, intent)))
                        .addOnFailureListener(DeepLinkFailureListener(continuation, intent))
                }
            }
            // Suspends until one of the consumers resumes with a Boolean; a synchronous throw from
            // fetchAuthSession resumes false, which leads to the sign-in path.
            val cognito = suspendCoroutine<Boolean> { continuation ->
                try {
                    Amplify.Auth.fetchAuthSession(
                        SignInSuccessConsumer(continuation),
                        SignInFailureConsumer(continuation)
                    )
                } catch (ex: Exception) {
                    Log.e("AuthQuickstart", "Failed to fetch auth session", ex)
                    continuation.resume(false)
                }
            }

            // true opens MainActivity; false opens the sign-in/up screen with its "SIGN IN" tab
            // preselected.
            val intent = if (cognito)
                Intent(activity, MainActivity::class.java)
            else
                Intent(activity, AccountSignInOrUpActivity::class.java).apply { putExtra("selectedTab", "SIGN IN") }
            // A null link leaves the intent without data.
            intent.data = linkRetrievalJob.await()

            // The animation override follows startActivity, and finish removes the splash from the
            // back stack.
            activity.run {
                startActivity(intent)
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                finish()
            }
        }
    }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_splash, container, false)
		// The cast throws ClassCastException if the layout root is not a ConstraintLayout.
		val root = view as ConstraintLayout
		// Remembers which child was not found for the error message
		var missingId = R.id.splash_animation
		// missingId is advanced before each lookup, so if sponsor_image is absent the exception
		// names sponsor_image.
		val splashAnimation = ViewBindings.findChildViewById<ImageView>(view, R.id.splash_animation)
		if (splashAnimation != null) {
			missingId = R.id.sponsor_image
			val sponsorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.sponsor_image)
			if (sponsorImage != null) {
				missingId = R.id.sponsor_title_text_view
				val sponsorTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.sponsor_title_text_view)
				if (sponsorTitleTextView != null) {
					// The root view serves as both root and splashLayout.
					binding = SplashBinding(
						root = root,
						splashLayout = root,
						splashAnimation = splashAnimation,
						sponsorImage = sponsorImage,
						sponsorTitleTextView = sponsorTitleTextView
					)
					return root
				}
			}
		}
		// Reached only when one of the three lookups returned null.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Returns the host activity, so it is null while the fragment is detached.
	 */
	override fun getContext(): Context? {
		return activity
	}

	/**
	 * Shows a non-cancelable error dialog with an empty title; its only button, Retry, hands the
	 * fragment to SplashDialogClickListener.
	 */
	override fun onAuthStarted() {
        AlertDialog.Builder(requireActivity()).run {
            setTitle("")
            setMessage("Something went wrong please try again.")
            setCancelable(false)
            setPositiveButton("Retry", SplashDialogClickListener(this@SplashFragment))
            create()
        }.show()
    }

	override fun isPendingAuth(): Boolean {
        // A detached fragment reports false without showing any dialog.
        if (!isAdded) return false
        val context = requireContext()
        return try {
			var mVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            val info = RemoteConfigHolder.getRemoteApi(context)

            // Stays null when remote config or its appInfo is missing; the comparison is then
            // skipped and execution falls through to the update dialog.
            var minVersion :String? = null
			if(info != null)
                info.appInfo?.let { minVersion =it.minRequiredVersion }

			minVersion?.let {
				// Dot-separated parts are compared numerically, so "1.10" sorts after "1.9".
				if(compareVersions(mVersionName, it) >= 0) {
					return true
				}
			}
			// The dialog appears only with an attached activity, and false is returned either way.
			activity?.let { activity->
				AlertDialogHelper.showDialog(
					activity,
					getString(R.string.force_update_title),
					getString(R.string.force_update_info_a) + minVersion + getString(R.string.force_update_info_b),
					{
						// Tries the Play Store app first; if startActivity throws, for example
						// because no activity can handle the intent, the web store page is opened
						// instead.
						try {
							//Open the Google Play Store Application if exists
							startActivity (Intent(Intent.ACTION_VIEW).apply {
								data = Uri.parse("market://details?id=com.brideria.nesnplayer")
								setPackage("com.android.vending");
							})
						} catch (ex: Exception) {
							//Open Google Play Store inside Browser
							startActivity( Intent(Intent.ACTION_VIEW).apply {
								data = Uri.parse("https://play.google.com/store/apps/details?id=com.brideria.nesnplayer")
							})
						}
					}
				)
			}
			false
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
            false
        }
    }

	/**
	 * Runs only when the application is NESNAplication; Braze takes its API key and endpoint from
	 * remote config, with fixed fallbacks.
	 */
	override fun onAuthFinished() {
		(activity?.application as? NESNAplication)?.let {
			//Braze Data Setups
			val API_KEY_PROD = RemoteConfigHolder.remoteApi?.brazeConfig?.apiKey ?: "YOUR_BRAZE_API_KEY"
			// The fallback applies when remoteApi, brazeConfig or the field itself is null.
			val END_POINT = RemoteConfigHolder.remoteApi?.brazeConfig?.endPoint ?:"sdk.iad-05.braze.com"
			val mSenderId = "YOUR_FCM_SENDER_ID"
			val builder = BrazeConfig.Builder()

			builder.setApiKey(API_KEY_PROD)

			builder.setCustomEndpoint(END_POINT)
			builder.setHandlePushDeepLinksAutomatically(true)
			builder.setFirebaseCloudMessagingSenderIdKey(mSenderId)
			builder.setAdmMessagingRegistrationEnabled(false)
			builder.setIsFirebaseCloudMessagingRegistrationEnabled(true)
			builder.setIsLocationCollectionEnabled(false)

			// Defines the icons that will be displayed in the Android notification bar
			val smallNotificationIconDrawableId = it.resources.getResourceEntryName(R.drawable.ic_push_notification)
			builder.setSmallNotificationIcon(smallNotificationIconDrawableId)
			val largeNotificationIconDrawableId = it.resources.getResourceEntryName(R.drawable.ic_push_notification)
			builder.setLargeNotificationIcon(largeNotificationIconDrawableId)
			builder.setPushDeepLinkBackStackActivityEnabled(false)
			// Sets 10 seconds as the expiration time of a session for triggering a new session
			builder.setSessionTimeout(10)
			builder.setDefaultNotificationAccentColor(ContextCompat.getColor(it, R.color.charcoal))

			//And then we will apply the configuration to Braze
			Braze.configure(it, builder.build())
			// The application's lifecycle callbacks are registered only after Braze has been
			// configured.
			it.registerActivityLifecycleCallbacks(it.lifecycleCallbacks)
		}
	}

	/**
	 * Loads the link URI as the sponsor image and sets the title; this is ignored once the view is
	 * destroyed.
	 */
	override fun onDeepLinkReceived(deepLink: Uri, title: String) {
		binding?.run {
            Glide.with(this@SplashFragment)
				.load(deepLink)
				.into(sponsorImage)
			sponsorTitleTextView.text = title
		}
	}

	/**
	 * With a view, reveals the sponsor views through an animated constraint change and then
	 * proceeds after delayMillis; without a view, it proceeds at once.
	 */
	override fun onErrorCode(delayMillis: Int) {
        if (binding != null) {
            val transition: Transition = AutoTransition()
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    // The delay runs in the view's lifecycle scope, so if the view is destroyed
                    // before it elapses, the coroutine is cancelled and onProceed is never called.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(delayMillis.toLong())
                        adController?.onProceed()
                    }
                }

                // A cancelled transition proceeds at once, with no delay.
                override fun onTransitionCancel(transition: Transition) {
                    adController?.onProceed()
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
            binding?.splashLayout.let {
                // Leaves onErrorCode entirely when there is no layout.
                it ?: return
                // Must come before the constraint change so that the change is animated.
                TransitionManager.beginDelayedTransition(it, transition)
                val constraintSet = ConstraintSet()
                constraintSet.clone(it)
                // Pins the animation's bottom to the title's top, which makes room for the sponsor
                // views that are made visible below.
                constraintSet.connect(binding!!.splashAnimation.id, ConstraintSet.BOTTOM, binding!!.sponsorTitleTextView.id, ConstraintSet.TOP)
                constraintSet.setVisibility(binding!!.sponsorImage.id, View.VISIBLE)
                constraintSet.setVisibility(binding!!.sponsorTitleTextView.id, View.VISIBLE)
                constraintSet.applyTo(it)
                it.setConstraintSet(null)
                it.requestLayout()
            }
        } else {
            adController?.onProceed()
        }
    }

	/**
	 * Compares dot-separated parts by their leading digits and returns the sign of the first
	 * difference; a missing part counts as 0, so "1.0" equals "1" and "1.2.3-beta" is greater than
	 * "1.2".
	 */
	private fun compareVersions(a: String, b: String): Int {
		val pa = a.split(".")
		val pb = b.split(".")
		for (i in 0 until maxOf(pa.size, pb.size)) {
			// "3-beta" gives 3 and "rc1" gives 0; a digit run too long for Long also falls back to
			// 0.
			val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
			val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
			if (x != y) return x.compareTo(y)
		}
		return 0
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
