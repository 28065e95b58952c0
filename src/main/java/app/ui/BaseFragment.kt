/*
 * Fragment base that injects itself through dagger.android in onViewCreated, returns a cached
 * NESNContext as its context, and turns ConcurrencyEvent error codes into alert dialogs. onResume
 * calls onStaleResume after idle periods, then drains refreshPending into onRefreshRequested.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.providers.DialogProvider
import com.brideria.nesnplayer.common.NESNContext
import dagger.internal.Preconditions
import com.brideria.nesnplayer.R
import config.RemoteConfigHolder
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import events.ConcurrencyEvent
import app.ui.dialog2.AlertDialogHelper
import com.brideria.nesnplayer.utilities.resource.StringProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BaseFragment : Fragment(), LoadingView, HasAndroidInjector {
	companion object {
		private const val DEFAULT_VALUE = 0
	}

	/**
	 * Assigned only in onViewCreated; child fragments looking for a HasAndroidInjector ancestor
	 * receive it through androidInjector().
	 */
	@Inject lateinit var injector: DispatchingAndroidInjector<Any>
	/**
	 * Never assigned here; while null, progress calls do nothing.
	 */
	var loadingHelper: DialogProvider? = null
	private var contextWrapper: NESNContext? = null

	final override fun androidInjector(): DispatchingAndroidInjector<Any>? = injector


	override fun showProgress() {
		loadingHelper?.showProgressDialog(context)
	}

	override fun hideProgress() {
		loadingHelper?.dismissProgressDialog()
	}

	override fun showError(event: ConcurrencyEvent) {
		// Shows the raw code as the message, with DEFAULT_VALUE rendered as "0" before it; without
		// an activity only the log happens.
		Log.v("ERROR", event.errorCode)
		activity?.let {
			AlertDialogHelper.showDialogWithAction(it, DEFAULT_VALUE.toString(), event.errorCode)
		}
	}

	/**
	 * Default behaviour of handling errors.
	 * Either overrides this method or showError
	 */
	protected open fun handleError(event: ConcurrencyEvent) {
		showErrorDialog(event)
	}

	protected fun showErrorDialog(event: ConcurrencyEvent) {
		// A fragment being torn down or a finishing activity gets no dialog, and this return also
		// skips the closing Log.e.
		if (isDetached || isRemoving || activity == null || activity?.isFinishing == true) {
			return
		}

		activity?.let {

			// Remote config text wins when non-null, else string resources; "Failed to get
			// authorization" shows nothing, and unknown codes get the generic dialog.
			when (event.errorCode) {
				"PLAY_TRAVEL_NOT_ALLOWED" ->
					AlertDialogHelper.showDialogWithAction(it,
						getString(R.string.travel_error),
						getString(R.string.can_not_play_error_outside_region),
						{ })

				"com.brideria.nesnplayer.services.api.nesn.model.Source Error" -> {
					AlertDialogHelper.showDialog(
						context = it,
						title = RemoteConfigHolder.getSourceErrorTitle()
							?: getString(R.string.source_error),
						message = RemoteConfigHolder.getSourceErrorMessage()
							?: getString(R.string.source_error_error_message)
					) { }
				}

				"PLAY_CONCURRENCY_NOT_ALLOWED" ->
					if (AlertDialogHelper.canShowDialog(requireContext())) {
						// Only when canShowDialog allows; otherwise the error is just logged.
						AlertDialogHelper.showDialogWithAction(it,
							getString(R.string.concurrency_error),
							getString(R.string.can_not_play_error_concurrency),
							{ })
					}

				"4k_stream_not_available" -> {
					AlertDialogHelper.showDialog(
						context = it,
						title = RemoteConfigHolder.remoteApi?.appCopy?.stream4KNotAvailableTitle
							?: getString(R.string.fourk_stream_source_error),
						message = RemoteConfigHolder.remoteApi?.appCopy?.stream4KNotAvailableDescription
							?: getString(R.string.fourk_stream_source_error_error_message)
					) { }
				}
				"Failed to get authorization" -> {
				}
				else ->
					AlertDialogHelper.showDialogWithAction(it,
						getString(R.string.unknown_error),
						getString(R.string.can_not_play_error))

			}
		}

		Log.e("BaseFragment", "error message ${event.errorCode}")
	}

	/**
	 * Built once and cached; the lint suppression covers the custom system service name.
	 */
	@SuppressLint("WrongConstant")
	override fun getContext(): Context? {
		if (contextWrapper == null) {
			val context = super.getContext()
			// as? leaves service null when it is absent or of another type, and the wrapper is
			// built with that null.
			val service = context?.applicationContext?.getSystemService("NESN_STRING_PROVIDER_SERVICE") as? StringProvider
			contextWrapper = NESNContext(context, service)
		}
		return contextWrapper
	}

	override fun onDestroyView() {
		// Dismissed before super so the dialog cannot outlive the view.
		loadingHelper?.dismissProgressDialog()
		loadingHelper = null

		super.onDestroyView()
	}

	/**
	 * Zero until the first pause and reset by each resume, so a resume without a recorded pause
	 * counts as stale.
	 */
	private var lastPausedTime = 0L

	/**
	 * Called on resume when more than 10 seconds have passed since the last pause,
	 * and on the first resume.
	 * Use to trigger reloads/refreshes when user returns after an idle period.
	 */
	protected open fun onStaleResume() {}

	/**
	 * Marks a pending refresh that will be executed on the next onResume.
	 */
	var refreshPending = false

	/**
	 * Called when the fragment should refresh, because [markRefreshPending]
	 * was called and the fragment has resumed.
	 */
	protected open fun onRefreshRequested() {}

	/**
	 * Marks that a refresh is needed. The actual refresh will happen
	 * on the next onResume instead of immediately.
	 */
	protected open fun markRefreshPending() {
		refreshPending = true
	}

	override fun onPause() {
		super.onPause()
		lastPausedTime = System.currentTimeMillis()
	}

	override fun onResume() {
		super.onResume()
		// Paused at 1,000,000 ms, resumed at 1,012,000 ms: 12,000 > 10,000, so onStaleResume runs;
		// exactly 10,000 does not.
		val elapsed = System.currentTimeMillis() - lastPausedTime
		lastPausedTime = 0L
		if (elapsed > TimeUnit.SECONDS.toMillis(10)) {
			onStaleResume()
		}

		if (refreshPending) {
			// Cleared first, so markRefreshPending inside onRefreshRequested waits for the next
			// resume instead of being wiped.
			refreshPending = false
			onRefreshRequested()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Look for an injector in the parent fragments first, then in the activity and its application
		var parent = parentFragment
		while (parent != null && parent !is HasAndroidInjector) {
			parent = parent.parentFragment
		}
		// Without a HasAndroidInjector ancestor, falls back to the activity, then the application,
		// else throws IllegalArgumentException.
		val injector: HasAndroidInjector = parent as HasAndroidInjector?
			?: activity.let { hostActivity ->
				if (hostActivity is HasAndroidInjector) {
					hostActivity
				} else {
					val application = hostActivity!!.application
					if (application !is HasAndroidInjector) {
						throw IllegalArgumentException(String.format("No injector was found for %s", this@BaseFragment.javaClass.canonicalName))
					}

					application
				}
			}

		if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
			Log.d("dagger.android.support", String.format("An injector for %s was found in %s", this@BaseFragment.javaClass.canonicalName, injector.javaClass.canonicalName))
		}

		val androidInjector = injector.androidInjector()
		// Fails when androidInjector() returns null, as BaseActivity's does after onDestroy;
		// injected members exist only after this line.
		Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", injector.javaClass)
		androidInjector!!.inject(this@BaseFragment)
	}

}
