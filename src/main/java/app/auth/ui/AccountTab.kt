/*
 * Pager tab order; Total is last, so its ordinal, 2, is the tab count.
 */
package app.auth.ui

enum class AccountTab {
    AccountCreate,
    AccountLogin,
    Total
}
