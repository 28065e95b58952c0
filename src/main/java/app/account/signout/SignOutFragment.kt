/*
 * Account screen that shows the user's email and subscription, and offers sign-out, account
 * deletion and copying of the subscription link. On each resume it asks its SignOutPresenter to
 * refresh, and the presenter answers through updateSubscriptionInfo. Deletion is a suspending
 * chain of dialogs around confirmDeletion. The presenter and the other fields are assigned from
 * outside, and the presenter is stopped and dropped with the view.
 */
package app.account.signout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.brideria.nesnplayer.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import analytics2.FirebaseTracker
import app.auth.ui.AccountClickListener
import app.auth.ui.AboutClickListener
import app.config2.AppConfig
import app.databinding.FragmentSignoutBinding
import app.settings.AppPreferences
import app.ui.BaseFragment
import config.RemoteConfigHolder
import app.ui.dialog2.showConfirmDialog
import app.ui.dialog2.showSuspendingAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignOutFragment : BaseFragment(), SignOutView {

	@JvmField
	internal var presenter: SignOutPresenter? = null

	var userSession: AppPreferences? = null

	var analytics: FirebaseTracker? = null

	lateinit var appConfig: AppConfig

	private lateinit var binding: FragmentSignoutBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = FragmentSignoutBinding.inflate(inflater, container, false)

		return binding.root
	}

	/**
	 * Builds sign-in options only to get a Google client and sign it out; nothing signs in here.
	 */
	fun startGoogleSignIn() {
		val options =
			GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(appConfig.serverClientId)
				.requestEmail()
				.build()
		val client = GoogleSignIn.getClient(requireActivity(), options)
		client.signOut()
	}

	override fun updateSubscriptionInfo(
		subscriptionName: String,
		subscriptionPrice: String,
		subscriptionRenewal: String
	) {
		// Runs on the main thread in the view's lifecycle scope, so callers on other threads can
		// update the binding, and pending work ends with the view.
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
			binding.txtSubscriptionYearly.text = subscriptionName
			binding.txtSubscriptionPrice.text = subscriptionPrice
			binding.txtSubscriptionRenewal.text =
				getString(R.string.subscriptionRenewal, subscriptionRenewal)

			binding.txtSubscriptionPrice.visibility = View.VISIBLE
			binding.txtSubscriptionRenewal.visibility = View.VISIBLE
			binding.subscriptionInfo.visibility = View.VISIBLE
		}
	}

	override fun onDestroyView() {
		// Stops the presenter before the view is torn down. Nulling it makes later onResume or
		// delete calls do nothing.
		presenter?.onPlaybackStop()
		presenter = null

		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		presenter?.refresh()
	}

	/** Asks the user to confirm, deletes the account and reports the result in a dialog. */
	internal suspend fun confirmAndDeleteAccount() {
		val context = requireContext()
		val title = resources.getString(R.string.delete_account_title)
		// With an active entitlement the account is not deleted. A dialog with an empty negative
		// label is shown and the flow ends.
		if (presenter?.hasActiveEntitlement() == true) {
			showConfirmDialog(
				context,
				title,
				resources.getString(R.string.delete_account_entitlement_message),
				negativeText = ""
			)
			return
		}
		// A missing email appears as an empty string in the confirmation text.
		val email = userSession?.email ?: ""
		val confirmed = showConfirmDialog(
			context,
			title,
			resources.getString(R.string.delete_account_confirm_message, email),
			positiveText = resources.getString(R.string.delete_account_confirm)
		) == DialogInterface.BUTTON_POSITIVE
		if (!confirmed) return
		// Returns quietly when there is no presenter, and a false result shows no message.
		val result = presenter?.confirmDeletion() ?: return
		if (result) showSuspendingAlert(
			context,
			title,
			resources.getString(R.string.delete_account_confirmed_message),
			resources.getString(R.string.general_okay_txt),
			""
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val shouldHideCustomerServiceTitles = RemoteConfigHolder.remoteApi?.customListLimitation?.isEnabled == true
		// The link and its info text stay visible only when the remote customListLimitation flag
		// is enabled. A missing remote config hides them.
		if (!shouldHideCustomerServiceTitles) {
			binding.subscriptionLink.visibility = View.GONE
			binding.subscriptionLinkInfo.visibility = View.GONE
		}


		binding.signOutButton.setOnClickListener(AccountClickListener(this, 1))
		binding.deleteButton.setOnClickListener(AboutClickListener(this, 1))
		binding.txtSignOutLoggedDescription.text = getString(
			R.string.signOut_logged_description,
			userSession?.email
		)
		binding.subscriptionLink.setOnClickListener(ClipboardCopyListener(this, binding))
		// Remote copy overrides the built-in no-subscription text, and updateSubscriptionInfo
		// replaces it once a subscription is found.
		val noSubscriptionDescription: String = RemoteConfigHolder.remoteApi
			?.appCopy
			?.noSubscriptionDescription ?: getString(R.string.manage_subscription_and_upgrade)

		binding.txtSubscriptionYearly.setText(noSubscriptionDescription)

	}

	companion object {
		const val initialValue = 0
	}
}
