/*
 * A screen that lets the user pick a TV provider from a two-column grid, acting as the view side
 * of a presenter contract. onCreate reads the Mvpd list from the intent, and onStart asks the
 * presenter to set up the back button, the grid and the more-providers link. The presenter is
 * assigned from outside and every call on it is null-safe, so those steps do nothing while it is
 * unset. Picking a provider logs an event, starts authentication, sets result 42 and closes the
 * screen with a slide-out animation.
 */
package com.brideria.nesnplayer.auth.ui

import analytics2.BrazeTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import app.ui.dialog2.AlertDialogHelper
import com.brideria.nesnplayer.providers.DialogProvider
import events.ConcurrencyEvent
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider
import config.RemoteConfigHolder
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import app.zenralix.picker.MvpdListAdapter
import app.zenralix.picker.MvpdPickerContract
import app.zenralix.picker.MvpdPickerView
import app.zenralix.picker.MvpdSelectionListener
import theme.ActivityThemer

class MvpdPickerActivity : BaseActivity(true), MvpdPickerView {
    private var titleView: TextView? = null
    private var leftImage: ImageView? = null
    private var text1: TextView? = null
    private var authorizationText: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null
    private var moreProvidersText1: TextView? = null
    private var moreProvidersText2: TextView? = null
    /**
     * Not created here. It stays null until assigned from outside and is cleared in onDestroy.
     */
    var presenter: MvpdPickerContract? = null
    private var providersList: RecyclerView? = null

    /**
     * Filled once in onCreate. It stays empty when the intent extra is missing or is not a list,
     * and any non-Mvpd elements are dropped.
     */
    private var mvpds: List<Mvpd> = ArrayList()

    companion object {
        // Passed to the error dialog as the string "0".
        const val DEFAULT_RESULT = 0
    }

    /**
     * Must be assigned before a provider is picked. The selection listener reads it, and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var brazeProvider: BrazeTracker

    /**
     * When it is null, showProgress and hideProgress do nothing.
     */
    var loadingHelper: DialogProvider? = null

    override fun showProgress() {
        loadingHelper?.showProgressDialog(this)
    }

    override fun hideProgress() {
        loadingHelper?.dismissProgressDialog()
    }

    override fun showError(event: ConcurrencyEvent) {
        AlertDialogHelper.showDialogWithAction(this, DEFAULT_RESULT.toString(), event.errorCode)
    }

    override fun onSetUpMoreProvidersButton() {
        moreProvidersText2?.setOnClickListener {
            // The remote-config FAQ URL is used when present; the bundled faq_link string is the
            // fallback when it returns null.
            with(ViewUtils) { openUrl(RemoteConfigHolder.getFaqUrl() ?: getString(R.string.faq_link)) }
        }
    }

    /**
     * findViewById searches the content view, so this needs setContentView to have run. Any view
     * missing from the layout stays null, and its setters are then skipped.
     */
    override fun initViews() {
        val root = findViewById<ConstraintLayout>(R.id.mvpd_picker_root_constraint_layout)
        leftImage = findViewById(R.id.custom_action_left_img)
        titleView = findViewById(R.id.custom_action_title)
        text1 = findViewById(R.id.mvpd_picker_text_view_1)
        text2 = findViewById(R.id.mvpd_picker_text_view_2)
        text3 = findViewById(R.id.mvpd_picker_text_view_3)
        authorizationText = findViewById(R.id.authorization_text)
        moreProvidersText1 = findViewById(R.id.mvpd_picker_more_providers_text_view_1)
        moreProvidersText2 = findViewById(R.id.mvpd_picker_more_providers_text_view_2)
        providersList = findViewById(R.id.mvpd_picker_premium_providers_list)

        titleView?.text = getString(R.string.profile_manage_tv)
        text1?.text = getString(R.string.choose_your_tv_provider)
        text2?.text = getString(R.string.dont_see_your_provider)
        text3?.text = getString(R.string.dont_see_provider)
        moreProvidersText1?.text = getString(R.string.more_tv_providers)
        moreProvidersText2?.text = getString(R.string.more_tv_providers_select)
        // Uses the remote app copy when every link in the chain is non-null, otherwise the bundled
        // string.
        authorizationText?.text = (RemoteConfigHolder.remoteApi?.appCopy?.providerLoginDescription ?: getString(R.string.authorization_text))

        // Builds text3 with a tappable FAQ segment, replacing the plain string given to text3
        // above.
        val faqLinkMsg = SpannableStringBuilder()
            .append("If you don’t see your provider, please visit the ")
            .append("NESN FAQ", object : ClickableSpan() {
                override fun onClick(textView: View) {
                    with(ViewUtils) { this@MvpdPickerActivity.openUrl(RemoteConfigHolder.getFaqUrl() ?: getString(R.string.faq_link)) }
                }

                // Keeps the default link styling but applies the faq_link colour and removes the
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.apply {
                        color = ContextCompat.getColor(this@MvpdPickerActivity, R.color.faq_link)
                        isUnderlineText = false
                    }
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text3?.text = faqLinkMsg
        // Without a LinkMovementMethod, the ClickableSpan would not receive taps.
        text3?.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Plays the mirror of the entry slide used in onCreate, so the screen leaves to the right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onSetUpBackButton() {
        leftImage?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_mvpd_picker)

        // Keep only the Mvpd entries of the passed list
        mvpds = (intent.getSerializableExtra("MVPD_LIST_KEY") as? List<*>)
            ?.filterIsInstance<Mvpd>() ?: emptyList()

        // Paired with onPlaybackStop in onDestroy. It runs after mvpds has been filled.
        presenter?.onPlaybackStart()
    }

    override fun onDestroy() {
        // Called before the reference is dropped, so the stop still reaches the presenter.
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroy()
    }

    /**
     * Runs on every start, so the listeners and the adapter are set again each time the activity
     * returns to the foreground.
     */
    public override fun onStart() {
        super.onStart()
        presenter?.setUpBackButton()
        presenter?.setUpPremiumMvpdRecyclerView()
        presenter?.setUpMoreProvidersButton()
    }

    override fun onSetUpPremiumMvpdRecyclerView() {
        providersList?.layoutManager = GridLayoutManager(this, 2)
        // The presenter filters the Mvpd list; with no presenter the grid is empty.
        providersList?.adapter = MvpdListAdapter(
            providers = presenter?.filterProviders(mvpds) ?: arrayListOf(),
            listener = object : MvpdSelectionListener {
                override fun onMvpdSelected(mvpd: Mvpd, provider: TvProvider) {
                    // When the provider has no display name, the Mvpd's name is used instead.
                    // toString turns a null there into the text "null".
                    brazeProvider.logCustomEventWithProperty("tv_provider_sign_in_started", "tv_provider_name", provider?.displayName ?: mvpd?.displayName.toString())

                    presenter?.authenticate(mvpd, provider)
                    // 42 is the result set only on a pick; leaving through the back button sets
                    // none here.
                    setResult(42)
                    finish()
                }
            }
        )
    }
}
