/*
 * Sends app events to Firebase Analytics, each as an event name with one string parameter in a
 * Bundle. The nested classes hold the event names, parameter keys and parameter values that
 * callers use. logAppScreenEvent and logAppButtonEvent pair a fixed event with its key, while
 * logAppEvent takes all three. All of them pass through one private method that catches
 * exceptions, so a logging failure does not reach the caller.
 */
package com.brideria.nesnplayer.utilities.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsProvider(context: Context) {

    /**
     * Obtained once from the context given to the constructor and used by every logging call.
     */
    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Parameter keys: screen views use SCREEN_NAME and button taps use BUTTON_LABEL.
     */
    class NESNParam {
        companion object {
            const val SCREEN_NAME = "screenName"
            const val BUTTON_LABEL = "button_label"
        }
    }

    class NESNParamValue {
        companion object {
            const val SPLASH_SCREEN = "splash_screen"
            const val ONBOARDING_WATCH = "onboarding_carousel_watch_nesn"
            const val ONBOARDING_PERSONALIZE = "onboarding_carousel_personalize"
            const val ONBOARDING_NOTIFICATIONS = "onboarding_carousel_notifications"
            const val ONBOARDING_LOGIN = "login_from_carousel"
            const val ONBOARDING_CREATE_ACCOUNT = "create_account_from_carousel"

            const val ACCOUNT_TAB = "account_tab"
            const val CREATE_ACCOUNT = "create_account"
            const val LOGIN = "log_in"
            const val MANAGE_ACCOUNT = "manage_account"

            const val LOGIN_FACEBOOK = "facebook_account_login"
            const val LOGIN_GOOGLE = "google_account_login"
            const val CREATE_ACCOUNT_FACEBOOK = "facebook_account_register"
            const val CREATE_ACCOUNT_GOOGLE = "google_account_register"

            const val MANAGE_TV_PROVIDER = "manage_tv_provider"

            const val LOCATION_SERVICES = "location_services"
            const val LOCATION_SERVICES_ALLOW = "allow_location_services"
            const val LOCATION_SERVICES_SKIP = "skip_location_services"

            const val HOME_TAB = "home_tab"
            const val TEAM_SCORES = "team_scores"
            const val TEAM_STANDINGS = "team_standings"
            const val TEAM_STATS = "team_stats"

            const val BETS = "bets"
            const val SCORES_TAB = "scores_tab"
            const val SCORES_TAB_MLB = "scores_tab_mlb"
            const val SCORES_TAB_NBA = "scores_tab_nba"
            const val SCORES_TAB_NHL = "scores_tab_nhl"
            const val SCORES_TAB_EPL = "scores_tab_epl"
            const val SCORES_TAB_NFL = "scores_tab_nfl"
            /**
             * Ends with an underscore, and the sport values above begin with this same text.
             */
            const val SCORES_TEAM_SELECTED = "scores_tab_"

            const val CONTACT_US = "contact_us"
            const val PRIVACY_POLICY = "privacy_policy"
            const val ABOUT = "about"
            const val HELP_FAQ = "help_faq"
            const val SIGN_OUT = "sign_out"
            const val SIGN_OUT_FAQ = "sign_out_faq"
            const val TERMS_USE = "terms_of_use"
            const val TERMS_CONDITIONS = "terms_and_conditions"
            const val ABOUT_NIELSEN = "about_nielsen"
        }
    }

    /**
     * Event names that the two fixed logging methods pass to Firebase.
     */
    class NESNEvent {
        companion object {
            const val SCREEN_VIEW = "screen_view"
            const val BUTTON_SELECT = "button_select"
        }
    }

    fun logAppScreenEvent(paramValue: String) {
        logNESNAppEvent(NESNEvent.SCREEN_VIEW, getBundle(NESNParam.SCREEN_NAME, paramValue))
    }

    fun logAppButtonEvent(paramValue: String) {
        logNESNAppEvent(NESNEvent.BUTTON_SELECT, getBundle(NESNParam.BUTTON_LABEL, paramValue))
    }

    /**
     * Lets a caller choose any event name and key, not only the constants above.
     */
    fun logAppEvent(eventName: String, paramName: String, paramValue: String) {
        logNESNAppEvent(eventName, getBundle(paramName, paramValue))
    }

    /**
     * Errors are printed as a stack trace and the event is dropped.
     */
    private fun logNESNAppEvent(eventName: String, param: Bundle) {
        try {
            firebaseAnalytics.logEvent(eventName, param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike logging, failures here are swallowed without being printed, and no screen class is
     * passed.
     */
    @Suppress("unused")
    fun setScreenName(activity: Activity, screenName: String) {
        try {
            firebaseAnalytics.setCurrentScreen(activity, screenName, null)
        } catch (_: Exception) { }
    }

    /**
     * Each Bundle carries exactly one string entry.
     */
    private fun getBundle(paramName: String, paramValue: String): Bundle {
        return Bundle().apply {
            putString(paramName, paramValue)
        }
    }
}
