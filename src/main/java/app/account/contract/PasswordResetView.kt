/*
 * One method with no result, so the forms learn nothing back about the tab switch.
 */
package app.account.contract

/**
 * The sign-in-or-create screen as the forms see it: switch to the tab named by its label
 * ("CREATE ACCOUNT" or "SIGN IN"), as after a password reset mail was sent.
 */
interface PasswordResetView {
    fun showPasswordResetSent(forgotPasswordScreen: String)
}
