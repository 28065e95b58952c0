/*
 * Hosts the account screen, which shows two tabs over a ViewPager2; judging by
 * showPasswordResetSent, index 0 is create account and index 1 is sign in. The first tab shown is
 * chosen from the launch deep link or from a selectedTab extra. Swiping is turned off, so the page
 * changes only through the TabLayout, which TabLayoutMediator keeps in step with the pager, or
 * through showPasswordResetSent. The AppConfig.isCustomListLimited setting and the
 * FLAG_NOT_NEW_ACCOUNT preference together decide whether the back button is visible and whether
 * pressing back also reopens onboarding.
 */
package com.brideria.nesnplayer.ui.main.account

import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.config2.AppConfig
import app.auth.ui.AccountCreateFragment
import app.auth.ui.AccountLoginFragment
import app.auth.ui.AccountTabsAdapter
import app.auth.ui.ClickDispatcher
import app.auth.ui.TabPageChangeListener
import app.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import app.account.contract.PasswordResetView
import javax.inject.Inject
import app.settings.AppPreferences
import providers.ProviderInitializer
import providers.ProviderState
import com.brideria.nesnplayer.utilities.resource.StringUtils
import tabconfig.EmailResult
import theme.ActivityThemer

class AccountSignInOrUpActivity : BaseActivity(true), PasswordResetView {
  lateinit var viewPager: ViewPager2
  lateinit var tabLayout: TabLayout
  var accountCreateFragment: AccountCreateFragment? = null
  var tabSelectionAdapter: AccountLoginFragment? = null
  /**
   * Set to true when sign in is chosen by the /login link or by a selectedTab extra, and to false
   * for /watch/welcome.
   */
  var showSignIn: Boolean = false

  @Inject
  lateinit var preferencesProvider: AppPreferences

  @Inject
  lateinit var brazeProvider: BrazeTracker
  lateinit var analytics: FirebaseTracker

  /**
   * Override method of interface PasswordResetView.
   * Selects the tab that matches the given label.
   */
  override fun showPasswordResetSent(forgotPasswordScreen: String) {
    // An unknown label is logged and falls back to tab 0; the tabs must already exist, because
    // getTabAt returns null for an index that has no tab.
    tabLayout.selectTab(
      tabLayout.getTabAt(
        when (forgotPasswordScreen) {
          "CREATE ACCOUNT" -> 0
          "SIGN IN" -> 1
          else -> {
            Log.e(
              "AccountSignInOrUpActivity",
              "swapTab: wrong param ($forgotPasswordScreen)"
            )
            0
          }
        }
      ), true
    )
  }

  override fun onBackPressed() {
    val isLoginNewAccount = preferencesProvider.preferences.getBoolean("FLAG_NOT_NEW_ACCOUNT", false)
    // Back always finishes this screen; only when FLAG_NOT_NEW_ACCOUNT is false and
    // isCustomListLimited is on does it also start OnBoardActivity with OPEN_SCREEN and a slide-in
    // transition.
    if (!isLoginNewAccount && AppConfig.isCustomListLimited) {
      super.onBackPressed()
      val onboardActivity = Intent(this, OnBoardActivity::class.java)
      onboardActivity.putExtra("OPEN_SCREEN", true)
      startActivity(onboardActivity)
      overridePendingTransition(R.anim.exit_to_right, R.anim.enter_from_left)
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityThemer.applyTheme(this)
    setContentView(com.brideria.nesnplayer.R.layout.activity_account_sign_in_or_up)

    // Both objects are constructed and then dropped, so any effect they have comes from their
    // constructors.
    ProviderInitializer(getApplicationContext() ?: this)
    ProviderState()

    viewPager = findViewById(com.brideria.nesnplayer.R.id.login_register_viewpager)
    tabLayout = findViewById(com.brideria.nesnplayer.R.id.account_tablayout)
    val nesnLogo = findViewById<ImageView?>(com.brideria.nesnplayer.R.id.nesn_logo_set)
    nesnLogo?.apply {
      setImageResource(com.brideria.nesnplayer.R.drawable.nesn360_logo)
      (drawable as? LayerDrawable)?.getDrawable(0)?.setTint(
        getColor(com.brideria.nesnplayer.R.color.tab_selected_green)
      )
    }

    val tabsAdapter = AccountTabsAdapter(this)
    viewPager.adapter = tabsAdapter

    // With swiping off, the page changes only when a tab is selected.
    viewPager.isUserInputEnabled = false

    tabLayout.addTab(tabLayout.newTab())
    tabLayout.addTab(tabLayout.newTab())
    // EmailResult is the mediator's tab configuration strategy, and attach keeps tab and page
    // selection in step.
    TabLayoutMediator(
      tabLayout, viewPager, EmailResult(this)
    ).attach()
    viewPager.registerOnPageChangeCallback(
      TabPageChangeListener(this)
    )

    val backClickButton = findViewById<LinearLayoutCompat?>(com.brideria.nesnplayer.R.id.backBtn)
    backClickButton?.apply {
      // The button is visible only when isCustomListLimited is on, and is hidden again below for
      // users flagged FLAG_NOT_NEW_ACCOUNT; the click listener is attached only when that flag is
      // false.
      visibility =
        if (AppConfig.isCustomListLimited) {
          View.VISIBLE
        } else {
          View.INVISIBLE
        }

      val isNotNew = preferencesProvider.preferences.getBoolean("FLAG_NOT_NEW_ACCOUNT", false)
      if (!isNotNew) {
        setOnClickListener(ClickDispatcher(this@AccountSignInOrUpActivity, 0))
      } else {
        visibility = View.INVISIBLE
      }
    }

    analytics = FirebaseTracker(this.getApplication())
    // For a deep link, the value returned by StringUtils.lastSegment picks the tab: "/login"
    // selects sign in, "/watch/welcome" selects create account, and any other value falls back to
    // the selectedTab extra; the return keeps the extra from being applied a second time below.
    this.intent?.data?.path?.let {
      val lastSegment = StringUtils.lastSegment(it, "/")
      if (lastSegment == "/login") {
        showSignIn = true
        showPasswordResetSent("SIGN IN")
      } else if (lastSegment == "/watch/welcome") {
        showSignIn = false
        showPasswordResetSent("CREATE ACCOUNT")
      } else {
        intent.getStringExtra("selectedTab")?.let {
          showSignIn = true
          showPasswordResetSent(it)
        }
      }

      return
    }

    // Without a data path, a label such as "SIGN IN" selects tab 1; without the extra, the pager
    // stays on its first page.
    intent.getStringExtra("selectedTab")?.let {
      showSignIn = true
      showPasswordResetSent(it)
    }
  }

  companion object {
    const val defaultTabIndex = 0
  }
}
