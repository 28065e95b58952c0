/*
 * Shows either a login section or a sign-out section for the user's TV provider. Setup is
 * requested from onViewCreated, and authentication is rechecked on every onResume. The view
 * callbacks toggle the two containers, set click listeners, and pass the provider id and non-empty
 * zip codes to ElriFenHelper. The presenter is cleaned up and dropped in onDestroyView.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import app.config2.AppConfig
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.utilities.ElriFenHelper

import javax.inject.Inject

class TVProviderFragment : BaseFragment(), TVProviderContract.View {

    // ConstraintLayouts
    private var rootConstraintLayout: ConstraintLayout? = null
    /**
     * Exactly one of these two containers is visible after updateLoginSignOutViews, and
     * hideAllLoginAndSignOutViews hides both.
     */
    private var loginContainerConstraintLayout: ConstraintLayout? = null
    private var signOutContainerConstraintLayout: ConstraintLayout? = null

    // Login Section Fields
    private var loginTextView1: MaterialTextView? = null
    /**
     * All view fields stay null until initViews runs, so any update made before that is skipped by
     * the safe calls.
     */
    private var loginButton: MaterialTextView? = null
    private var loginTextView2: MaterialTextView? = null
    private var loginTextView3: MaterialTextView? = null

    // SignOut Section Fields
    private var signOutTextView1: MaterialTextView? = null
    private var signOutTextView2: MaterialTextView? = null
    private var signOutTextView3: MaterialTextView? = null
    private var signOutButton: MaterialTextView? = null

    @JvmField
    @Inject
    var presenter: TVProviderContract.Presenter? = null

    @Inject
    lateinit var appConfig: AppConfig

    companion object {
        /**
         * Always attaches an empty arguments Bundle, so the new fragment's arguments are non-null.
         */
        fun newInstance(): TVProviderFragment {
            val tvProviderFragment = TVProviderFragment()
            tvProviderFragment.arguments = Bundle()
            return tvProviderFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_tv_provider, container, false)
    }

    /**
     * Setup is requested only after inflation, so lookups made through getView() can find the
     * layout's children.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init views
        presenter?.onInitializeRequested()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sections reflect any login or sign-out that happened while
        // the fragment was paused.
        presenter?.onCheckAuthNRequested()
    }

    override fun onDestroyView() {
        // The presenter is cleaned up and released before super, so no callback can reach it
        // through this field afterwards.
        presenter?.onCleanUpRequested()
        presenter = null
        super.onDestroyView()
    }

    /**
     * Init all necessary views
     */
    override fun initViews() {
        // Each lookup goes through the fragment's view; if that view is null, the field stays
        // null.
        rootConstraintLayout = view?.findViewById(R.id.fragment_tv_provider_root_constraint_layout)
        loginContainerConstraintLayout = view?.findViewById(R.id.fragment_tv_provider_login_container_constraint_layout)
        signOutContainerConstraintLayout = view?.findViewById(R.id.fragment_tv_provider_sign_out_container_constraint_layout)

        loginTextView1 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_1)
        loginButton = view?.findViewById(R.id.fragment_tv_provider_login_button)
        loginTextView2 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_2)
        loginTextView3 = view?.findViewById(R.id.fragment_tv_provider_login_text_view_3)

        signOutTextView1 = view?.findViewById(R.id.fragment_tv_provider_sign_out_text_view_1)
        signOutTextView2 = view?.findViewById(R.id.fragment_tv_provider_sign_out_text_view_2)
        signOutTextView3 = view?.findViewById(R.id.fragment_tv_provider_sign_out_text_view_3)
        signOutButton = view?.findViewById(R.id.fragment_tv_provider_sign_out_button)

        loginTextView1?.text = getString(R.string.tv_provider_login_text_1)
        loginButton?.text = getString(R.string.tv_provider_login_button_name)
        loginTextView2?.text = getString(R.string.tv_provider_login_text_2)
        loginTextView3?.text = getString(R.string.tv_provider_login_text_3)

        signOutTextView1?.text = getString(R.string.tv_provider_sign_out_text_1)
        signOutTextView2?.text = getString(R.string.tv_provider_sign_out_text_2)
        signOutTextView3?.text = getString(R.string.tv_provider_sign_out_text_3)
        signOutButton?.text = getString(R.string.tv_provider_sign_out_button_name)
    }

    override fun hideAllLoginAndSignOutViews() {
        // GONE also releases the space these sections took in the layout.
        loginContainerConstraintLayout?.visibility = android.view.View.GONE
        signOutContainerConstraintLayout?.visibility = android.view.View.GONE
    }

    override fun updateLoginSignOutViews(isAuthenticated: Boolean, mvpd: Mvpd?) {
        // Login Section
        loginContainerConstraintLayout?.visibility = if (isAuthenticated) android.view.View.GONE else android.view.View.VISIBLE
        // When authenticated, the login listener is cleared; otherwise a click is handled.
        loginButton?.setOnClickListener(if (isAuthenticated) null else object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View?) {
                // The click first stores true under provider_pop_up in the default shared
                // preferences, and apply writes it asynchronously.
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                sharedPreferences.edit().putBoolean("provider_pop_up", true).apply()
                // Login is requested before the zip code request, in that order.
                presenter?.onLoginClickedRequested()
                presenter?.OnZipCodeRequested()
            }
        })


        // Sign Out Section
        signOutContainerConstraintLayout?.visibility = if (isAuthenticated) android.view.View.VISIBLE else android.view.View.GONE
        // A null mvpd shows an empty provider name rather than the text null.
        signOutTextView3?.text = mvpd?.displayName ?: ""
        // The sign-out listener exists only when authenticated, mirroring the login button.
        signOutButton?.setOnClickListener(if (isAuthenticated) object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View?) {
                presenter?.onSignOutClickedRequested()
            }
        } else null)

        // Without a provider, a single space is passed instead of an id; for example, an
        // unauthenticated update with mvpd null sends " ".
        val userHubId = if (mvpd == null) " " else mvpd.id
        // A new helper is built on each update, and requireActivity throws if the fragment is no
        // longer attached.
        ElriFenHelper(requireActivity()).setMvpdId(userHubId)

    }

    override fun updateZipCode(zipcode: String){
       // An empty zip code is not passed to the helper.
       if(zipcode.isNotEmpty()){
           ElriFenHelper(requireActivity()).setZipCode(zipcode)
       }
    }
}
