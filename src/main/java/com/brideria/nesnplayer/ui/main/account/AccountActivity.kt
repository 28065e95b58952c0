/*
 * Builds and runs the account screen. onCreate inflates the layout, finds each required child view
 * by ID so a layout mismatch fails at once, and packs the views into AccountBinding and its three
 * section bindings. It then attaches a click listener to each row, hides rows based on the
 * presenter's session state and remote config, fills in the name, email and version text, and
 * records a screen view. Deep links from the launch intent or a later one go through
 * handleDeepLink, which maps the URI path to a presenter call. The presenter must be assigned
 * before onCreate reads it.
 */
package com.brideria.nesnplayer.ui.main.account

import app.auth.ui.AboutClickListener
import app.auth.ui.AccountClickListener
import app.auth.ui.AccountNavigator
import app.auth.ui.AccountPresenter
import app.auth.ui.AccountView
import app.auth.ui.HelpClickListener
import app.auth.ui.PrivacyPolicyClickListener
import app.auth.ui.SupportClickListener
import app.auth.ui.TermsClickListener
import analytics2.FirebaseTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import app.category.BetsClickListener
import app.category.ClickListener
import app.category.NavClickListener
import com.amplifyframework.core.Amplify
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import databinding.AccountBinding
import databinding.ProfileSectionBinding
import databinding.SettingsSectionsBinding
import databinding.SupportSectionsBinding
import dagger.android.AndroidInjection
import ui.listener.AccountDtcClickListener
import ui.listener.DebugTransitionClickListener
import ui.listener.PasswordToggleClickListener
import config.RemoteConfigHolder
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import theme.ActivityThemer
import androidx.viewbinding.ViewBindings
import events.ConcurrencyEvent

/**
 * Implements AccountView so the presenter can call the progress and error hooks, which do nothing
 * on this screen.
 */
class AccountActivity : AppCompatActivity(), AccountView {

    /**
     * Read in handleDeepLink, onCreate and onPause; any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AccountPresenter
    lateinit var navigator: AccountNavigator
    /**
     * Assigned near the end of onCreate's view lookups; every listener setup and text update after
     * that goes through it.
     */
    lateinit var binding: AccountBinding
    /**
     * Starts empty and is replaced only when the launching intent carries a "userName" string
     * extra; it becomes the name text on screen.
     */
    @JvmField var userName: String = ""
    /**
     * Every use goes through a safe call, so while this is null deep links still navigate but log
     * no button-select events.
     */
    @JvmField var analytics: FirebaseTracker? = null

    /**
     * Matches the path of the current intent's data URI exactly, trailing slash included, against
     * a fixed set of routes. A null URI, a path without the trailing slash, or an unknown path
     * matches no branch and does nothing. Example: "/account/bets/" logs "bets" and then calls
     * openBets. Web routes read their address from RemoteConfigHolder each time a link arrives, so
     * they follow the current remote config.
     */
    fun handleDeepLink() {
        val url = intent.data
        when (url?.path) {
            "/favorites/" -> presenter.openFavorites()
            "/account/manage-tv-provider/" -> {
                analytics?.logButtonSelect("manage_tv_provider")
                presenter.openTvProvider()
            }
            "/account/bets/" -> {
                analytics?.logButtonSelect("bets")
                presenter.openBets()
            }
            "/account/manage-nesn-account/" -> {
                analytics?.logButtonSelect("manage_account")
                presenter.openManageAccount()
            }
            "/account/terms-of-use/" -> {
                analytics?.logButtonSelect("terms_of_use")
                presenter.openWeb(RemoteConfigHolder.getTermsUrl())
            }
            "/account/terms-of-service/" -> {
                // This branch and the terms-of-purchase branch open their page without logging a
                // button-select event.
                presenter.openWeb(RemoteConfigHolder.getTermsOfServiceUrl())
            }
            "/account/privacy-policy/" -> {
                analytics?.logButtonSelect("privacy_policy")
                presenter.openWeb(RemoteConfigHolder.getPrivacyUrl())
            }
            "/account/faqs-home/" -> {
                analytics?.logButtonSelect("help_faq")
                presenter.openWeb(RemoteConfigHolder.getFaqUrl())
            }
            "/account/contact/" -> {
                analytics?.logButtonSelect("contact_us")
                presenter.openWeb(RemoteConfigHolder.getContactUrl())
            }
            "/account/terms-of-purchase/" -> presenter.openWeb(RemoteConfigHolder.getTermsOfPurchaseUrl())
            "/account/about-nielsen/" -> {
                analytics?.logButtonSelect("about_nielsen")
                // The only route whose address is a fixed string rather than a value read from
                // RemoteConfigHolder.
                presenter.openWeb("https://www.nielsen.com/legal/privacy-principles/digital-measurement-privacy-statement/?lang=en-us")
            }
        }
    }

    /**
     * The theme is applied and injection runs before any view is inflated, and injection comes
     * before presenter.hasSession is called further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        AndroidInjection.inject(this)

        // Looks up a required child view and fails with the resource name when it is missing
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The view is inflated with no parent and is not attached; it becomes the content view
        // only after all wiring, through setContentView at the end.
        val mainView = layoutInflater.inflate(R.layout.fragment_account, null, false)
        // Each requireChild call throws a NullPointerException naming the missing resource, so a
        // layout without one of these IDs crashes here rather than at first use.
        val emailAddress = requireChild<TextView>(mainView, R.id.account_email_address)
        val name = requireChild<TextView>(mainView, R.id.account_name)
        // Lookups whose result is discarded only check that the view exists; nothing else uses
        // them.
        requireChild<ConstraintLayout>(mainView, R.id.constraint_account_main)
        val exitCross = requireChild<ImageView>(mainView, R.id.exit_dialog_button)
        // The lookups that follow search only inside this include's root, so a matching ID
        // elsewhere in the screen is never picked up.
        val includeProfileSection = requireChild<View>(mainView, R.id.include_profile_section)

        val bets = requireChild<ConstraintLayout>(includeProfileSection, R.id.constraint_bets)
        val manageAcct = requireChild<ConstraintLayout>(includeProfileSection, R.id.constraint_manage_acct)
        val manageTv = requireChild<ConstraintLayout>(includeProfileSection, R.id.constraint_manage_tv)
        val myFavorites = requireChild<ConstraintLayout>(includeProfileSection, R.id.constraint_my_fav)
        requireChild<ConstraintLayout>(includeProfileSection, R.id.constraint_profile)
        requireChild<ImageView>(includeProfileSection, R.id.img_arrow_bets)
        requireChild<ImageView>(includeProfileSection, R.id.img_arrow_manage_acct)
        requireChild<ImageView>(includeProfileSection, R.id.img_arrow_manage_tv)
        requireChild<ImageView>(includeProfileSection, R.id.img_arrow_my_fav)
        requireChild<MaterialTextView>(includeProfileSection, R.id.txt_bets)
        requireChild<MaterialTextView>(includeProfileSection, R.id.txt_manage_acct)
        requireChild<MaterialTextView>(includeProfileSection, R.id.txt_manage_tv)
        requireChild<MaterialTextView>(includeProfileSection, R.id.txt_my_fav)
        requireChild<MaterialTextView>(includeProfileSection, R.id.txt_profile)
        val viewBets = requireChild<View>(includeProfileSection, R.id.view_bets)
        val viewManageAcct = requireChild<View>(includeProfileSection, R.id.view_manage_acct)
        val viewManageTv = requireChild<View>(includeProfileSection, R.id.view_manage_tv)
        val viewMyFav = requireChild<View>(includeProfileSection, R.id.view_my_fav)
        // The include root is cast to ConstraintLayout, which throws ClassCastException if the
        // layout gives it another type; the arguments must follow the constructor's parameter
        // order.
        val profileSection = ProfileSectionBinding(
            includeProfileSection as ConstraintLayout,
            bets,
            manageAcct,
            manageTv,
            myFavorites,
            viewBets,
            viewManageAcct,
            viewManageTv,
            viewMyFav
        )

        // These two include IDs are only checked as RelativeLayout. The section rows are read from
        // setting_sections and support_sections instead.
        requireChild<RelativeLayout>(mainView, R.id.include_settings_sections)
        requireChild<RelativeLayout>(mainView, R.id.include_support_sections)
        // Same pattern as the profile section: the child lookups are scoped to this include, and
        // the root is cast when the binding is built.
        val includeSettingsSection = requireChild<View>(mainView, R.id.setting_sections)
        val notification = requireChild<ConstraintLayout>(includeSettingsSection, R.id.constraint_notification)
        val videoSettings = requireChild<ConstraintLayout>(includeSettingsSection, R.id.constraint_video_settings)
        requireChild<ConstraintLayout>(includeSettingsSection, R.id.constraintsettings)
        requireChild<ImageView>(includeSettingsSection, R.id.img_arrow_notification)
        requireChild<ImageView>(includeSettingsSection, R.id.img_arrow_video_settings)
        requireChild<MaterialTextView>(includeSettingsSection, R.id.txt_notification)
        requireChild<MaterialTextView>(includeSettingsSection, R.id.txt_settings)
        requireChild<MaterialTextView>(includeSettingsSection, R.id.txt_video_settings)
        val viewNotification = requireChild<View>(includeSettingsSection, R.id.view_notification)
        val viewVideoSettings = requireChild<View>(includeSettingsSection, R.id.view_video_settings)
        val settingsSection = SettingsSectionsBinding(
            includeSettingsSection as ConstraintLayout,
            notification,
            videoSettings,
            viewNotification,
            viewVideoSettings
        )

        // The support section holds the most rows; each row needs its container, arrow, label and
        // divider to be present, or onCreate fails.
        val includeSupportSection = requireChild<View>(mainView, R.id.support_sections)
        val about = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_about)
        val contact = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_contact)
        val debug = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_debug)
        val help = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_help)
        val privacy = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_privacy)
        requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_support)
        val terms = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_terms)
        val termsOfPurchase = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_terms_of_purchase)
        val termsOfService = requireChild<ConstraintLayout>(includeSupportSection, R.id.constraint_terms_of_service)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_about)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_app_about)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_contact)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_help)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_privacy)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_term_of_purchase)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_term_of_service)
        requireChild<ImageView>(includeSupportSection, R.id.img_arrow_terms)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_about)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_contact)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_debug)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_help)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_privacy)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_support)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_terms)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_terms_of_purchase)
        requireChild<MaterialTextView>(includeSupportSection, R.id.txt_terms_of_service)
        val viewAbout = requireChild<View>(includeSupportSection, R.id.view_about)
        val viewContact = requireChild<View>(includeSupportSection, R.id.view_contact)
        val viewDebug = requireChild<View>(includeSupportSection, R.id.view_debug)
        val viewHelp = requireChild<View>(includeSupportSection, R.id.view_help)
        val viewPrivacy = requireChild<View>(includeSupportSection, R.id.view_privacy)
        val viewTerms = requireChild<View>(includeSupportSection, R.id.view_terms)
        val viewTermsOfPurchase = requireChild<View>(includeSupportSection, R.id.view_terms_of_purchase)
        val viewTermsOfService = requireChild<View>(includeSupportSection, R.id.view_terms_of_service)
        val supportSection = SupportSectionsBinding(
            includeSupportSection as ConstraintLayout,
            about,
            contact,
            debug,
            help,
            privacy,
            terms,
            termsOfPurchase,
            termsOfService,
            viewAbout,
            viewContact,
            viewDebug,
            viewHelp,
            viewPrivacy,
            viewTerms,
            viewTermsOfPurchase,
            viewTermsOfService
        )

        requireChild<TextView>(mainView, R.id.text_screen_name)
        val appVersion = requireChild<TextView>(mainView, R.id.version_code)
        val separatorLine = requireChild<View>(mainView, R.id.view_settings_separator)

        // The root cast to ConstraintLayout must hold, or onCreate throws before any listener is
        // attached.
        binding = AccountBinding(
            mainView as ConstraintLayout,
            emailAddress,
            name,
            exitCross,
            profileSection,
            settingsSection,
            supportSection,
            appVersion,
            separatorLine
        )
        // A missing extra leaves userName as it is, which is empty on a fresh instance.
        intent.getStringExtra("userName")?.let { userName = it }

        binding.exitDialogButton.setOnClickListener(AccountClickListener(this, 0))

        // With a session, the manage-TV row is hidden. Its listener is still set below, but a GONE
        // view receives no taps.
        if (presenter.hasSession())
            binding.includeProfileSection.manageTv.visibility = View.GONE

        binding.includeProfileSection.myFav.setOnClickListener(
            ClickListener(
                this, 1
            )
        )
        binding.includeProfileSection.manageTv.setOnClickListener(
            ManageTvClickListener(this)
        )
        binding.includeProfileSection.manageAcct.setOnClickListener(
            app.category.AccountClickListener(
                this, 1
            )
        )
        binding.includeProfileSection.bets.setOnClickListener(BetsClickListener(this, 1))
        binding.includeSettingsSection.notification.setOnClickListener(
            NavClickListener(
                this, 1
            )
        )
        binding.includeSupportSection.terms.setOnClickListener(TermsClickListener(this, 0))
        binding.includeSupportSection.privacy.setOnClickListener(
            PrivacyPolicyClickListener(
                this
            )
        )
        binding.includeSupportSection.help.setOnClickListener(HelpClickListener(this, 0))
        binding.includeSupportSection.contact.setOnClickListener(
            PasswordToggleClickListener(
                this, 1
            )
        )
        binding.includeSupportSection.about.setOnClickListener(AboutClickListener(this, 0))
        binding.includeSupportSection.termsOfPurchase.setOnClickListener(
            AccountDtcClickListener(
                this, 1
            )
        )
        binding.includeSupportSection.termsOfService.setOnClickListener(
            SupportClickListener(
                this, 0
            )
        )
        binding.includeSupportSection.debug.setOnClickListener(
            DebugTransitionClickListener(
                this, 2
            )
        )

        // Video settings stay visible only when the remote config explicitly enables them
        if (RemoteConfigHolder.remoteApi?.customListLimitation?.isEnabled != true) {
            binding.includeSettingsSection.videoSettings.visibility = View.GONE
        }

        binding.name.text = userName
        // The signed-in user's username is shown in the email field. With no current user it falls
        // back to an empty string, and the elvis below also covers a null username.
        val user = Amplify.Auth.getCurrentUser()
        val email: String? = if (user != null) user.username else ""
        binding.emailAddress.text = email ?: ""
        // The version line formats the version_code string resource with two fixed arguments.
        binding.versionCode.text = getString(R.string.version_code, "8.3.0", "1722058799")
        // Runs on every onCreate, so recreating the activity records another screen view.
        AccountSession(this).trackScreenView(AnalyticsScreen.ACCOUNT)
        // The content is set only after all views are bound and listeners attached. The deep link
        // is handled last, so any navigation starts from a fully built screen.
        setContentView(binding.root)
        handleDeepLink()
    }

    // The account screen has no progress or error view of its own.
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError(event: ConcurrencyEvent) {}

    /**
     * setIntent must come before handleDeepLink, which reads intent. Without it, getIntent would
     * still return the launch intent and the old path would be replayed. userName is not re-read
     * from the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink()
    }

    /**
     * The presenter is released only when the activity is really finishing. An ordinary pause, or
     * a recreation where isFinishing is false, keeps it alive.
     */
    override fun onPause() {
        super.onPause()
        if(isFinishing())
            presenter.release()
    }

    companion object {
        const val UNSET_FLAG = 0
    }

}
