/*
 * Singleton supplier that returns the same null-action notice on every invoke.
 */
package app.injection2

object NullActionIntentMessage : Function0 <Any> {
    override fun invoke() =  "Received intent with null action. Doing nothing."
}
