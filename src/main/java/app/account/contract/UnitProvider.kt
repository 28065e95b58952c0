/*
 * A singleton no-op, so one shared instance serves wherever a () -> Unit is required.
 */
package app.account.contract

/**
 * What the create-account tab does when the new account's session has already expired while its
 * tokens are refreshed: nothing; the user stays on the tab and may sign in.
 */
object UnitProvider : () -> Unit {
    override fun invoke() {
    }
}
