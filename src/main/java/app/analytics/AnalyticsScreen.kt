/*
 * Lists the screens tracked by AccountSession.trackScreenView, which sends each entry's value
 * string as the "screenName" option of a PAGEVIEW event. Values are section names, optionally
 * followed by a slash and a subscreen, such as "Onboarding/Location".
 */
package app.analytics

enum class AnalyticsScreen(val value: String) {
    SCHEDULE("Schedule"),
    SCORES("Scores"),
    WATCH("Watch"),
    BETS("Bets"),
    ACCOUNT("Account"),
    ACCOUNT_TV_PROVIDER("Account/Manage TV Provider"),
    ACCOUNT_NESN("Account/Manage Acme Account"),
    ACCOUNT_FAVORITES("Account/My Favorites"),
    ACCOUNT_BETS("Account/Bets"),
    ACCOUNT_NOTIFICATION("Account /Notifications"),
    ACCOUNT_TERM_OF_USE("Account/Terms of Use"),
    ACCOUNT_POLICY("Account/Privacy Policy"),
    ACCOUNT_HELP("Account/Help and FAQ"),
    ACCOUNT_CONTACT("Account/Contact Us"),
    ACCOUNT_NIELSEN("Account/About Nielsen Measurement"),
    ACCOUNT_ABOUT("Account/About"),
    ONBOARDING("Onboarding"),
    ONBOARDING_LOGIN("Onboarding/Login"),
    ONBOARDING_SIGNUP("Onboarding/Sign Up"),
    ONBOARDING_CONFIRM_EMAIL("Onboarding/Confirm Email"),
    ONBOARDING_LOCATION("Onboarding/Location"),
    ONBOARDING_FAVORITES("Onboarding/My Favorites"),
    LOGIN_FAQ("Login/FAQ"),
    SIGNUP_TERMS("Signup/Terms of Service"),
    SIGNUP_POLICY("Signup/Privacy Policy")
}
