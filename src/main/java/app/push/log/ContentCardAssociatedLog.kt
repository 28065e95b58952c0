/*
 * Builds, on invoke, a log message with the user id and associated card data.
 */
package app.push.log

internal class ContentCardAssociatedLog(
    private val userId: String,
    private val cardData: String,
) : Function0<String> {
    override fun invoke(): String = "Push contains associated Content Cards card. User id: $userId Card data: $cardData"
}
