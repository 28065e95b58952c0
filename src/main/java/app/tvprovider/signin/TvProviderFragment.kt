/*
 * Screen that shows either a sign-in panel or a signed-in panel for a TV provider; updateView
 * picks one from the auth state. setupViews must run after the layout is inflated, because it
 * looks up child views through view and fills them with string resources and a clickable FAQ link.
 * Lifecycle events go to the presenter field: playback start after view creation, a first-resume
 * flag on each resume, and playback stop when the view is destroyed, after which the presenter is
 * dropped. The provider id and the zipcode are written to an AccountSession built on the hosting
 * activity.
 */
package app.tvprovider.signin

import androidx.core.content.ContextCompat

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AccountSession
import app.ui.BaseFragment
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.ui.main.web.WebActivity
import config.AppLinks

class TvProviderFragment : BaseFragment(), TvProviderView  {

    /**
     * Set from outside and only called with ?., so events before it is assigned or after
     * onDestroyView are skipped silently.
     */
    var presenter: TvProviderFragmentCallbacks? = null
    private var loginContainer: ConstraintLayout? = null
    private var signOutContainer: ConstraintLayout? = null
    private var loginTextView1: MaterialTextView? = null
    private var loginButton: Button? = null
    private var loginTextView2: MaterialTextView? = null
    private var loginTextView3: MaterialTextView? = null
    private var signOutTextView2: MaterialTextView? = null
    private var signOutTextView3: MaterialTextView? = null
    private var signOutButton: MaterialTextView? = null
    /**
     * Stays true only until the first onResume, so the presenter sees true once per fragment
     * instance.
     */
    private var isFirstResume = true

    /**
     * The two panels are kept mutually exclusive, and each click listener is attached only while
     * its panel is visible; the hidden panel's button gets a null listener.
     */
    override fun updateView(isAuthenticated: Boolean,
                            mvpd: Mvpd?,
                            activeProvider: TvProvider?
    ) {
        loginContainer?.visibility = if (isAuthenticated) View.GONE else View.VISIBLE
        loginButton?.setOnClickListener(if (isAuthenticated) null else
            View.OnClickListener { presenter?.onLoginRequested() }
        )

        signOutContainer?.visibility = if (isAuthenticated) View.VISIBLE else View.GONE
        // Prefers the app's TvProvider name, then the Mvpd's name, and otherwise shows blank text.
        signOutTextView3?.text = activeProvider?.displayName ?: mvpd?.displayName ?: ""
        signOutButton?.setOnClickListener(if (isAuthenticated) View.OnClickListener {
            presenter?.onSignOutRequested() } else null)
        // With no Mvpd, a single space is stored as the provider id.
        val mvpdId = if (mvpd == null) " " else mvpd.id
        AccountSession(requireActivity()).setTvProviderId(mvpdId!!)
    }

    /**
     * If view is null, every field stays null and the later ?. calls do nothing.
     */
    override fun setupViews() {
        view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.fragment_tv_provider_root_constraint_layout)
        loginContainer = view?.findViewById(R.id.fragment_tv_provider_login_container_constraint_layout)
        signOutContainer = view?.findViewById(R.id.fragment_tv_provider_sign_out_container_constraint_layout)
        loginTextView1 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_1)
        loginButton = view?.findViewById(R.id.fragment_tv_provider_login_button)
        loginTextView2 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_2)
        loginTextView3 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_3)
        signOutTextView2 = view?.findViewById(R.id.fragment_tv_provider_sign_out_text_view_2)
        signOutTextView3 = view?.findViewById(R.id.fragment_tv_provider_sign_out_text_view_3)
        signOutButton = view?.findViewById(R.id.fragment_tv_provider_sign_out_button)
        loginTextView1?.text = getString(R.string.tv_provider_login_text_1)
        loginButton?.text = getString(R.string.tv_provider_login_button_name)
        loginTextView2?.text = getString(R.string.tv_provider_login_text_2)
        loginTextView3?.text = getString(R.string.tv_provider_login_text_3)
        signOutTextView2?.text = getString(R.string.tv_provider_sign_out_text_2)
        signOutTextView3?.text = getString(R.string.tv_provider_sign_out_text_3)
        signOutButton?.text = getString(R.string.tv_provider_sign_out_button_name)
        val prefixText = "If you don’t see your provider, please visit the "

        val myspan = "Acme FAQ"

        val ssBuilder = SpannableStringBuilder()
        ssBuilder.append( prefixText )
        ssBuilder.append( myspan )
        // The span covers only the link text appended last: the 49-character prefix plus the
        // 8-character link gives length 57, so the span runs from 49 to 57.
        val mySpanStartPos = ssBuilder.length - myspan.length
        val mySpanEndpos = ssBuilder.length
        ssBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Opens WebActivity with the FAQ address under the "url" extra; when
                    // AppLinks.faqUrl returns null, no activity is started.
                    AppLinks.faqUrl()?.let {
                        val intent = Intent(requireContext(), WebActivity::class.java)
                        intent.putExtra("url", it)
                        startActivity(intent)
                    } ?: kotlin.run {
                        getString(R.string.faq_link)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // Replaces the default link look after the base styling: the colour comes from
                    // the faq_link resource and the underline is removed.
                    ds.color = ContextCompat.getColor(requireContext(), R.color.faq_link)

                    ds.isUnderlineText = false
                }

            }, mySpanStartPos, mySpanEndpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        loginTextView3?.text = ssBuilder
        loginTextView3?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides both panels; the next updateView makes exactly one of them visible again.
     */
    override fun hideContainers() {
        loginContainer?.visibility = View.GONE
        signOutContainer?.visibility = View.GONE
    }

    /**
     * An empty zipcode is ignored, so it never overwrites a stored value.
     */
    override fun submitZipcode(zipcode: String) {
        if (zipcode.isNotEmpty()) {
            AccountSession(requireActivity()).setZipCode(zipcode)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tv_provider, container, false)

    /**
     * The presenter is notified before it is cleared.
     */
    override fun onDestroyView() {
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroyView()
    }

    /**
     * The flag is cleared after the call, so only the first resume reports true.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onFirstResume(isFirstResume)
        isFirstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.onPlaybackStart()
    }
}
