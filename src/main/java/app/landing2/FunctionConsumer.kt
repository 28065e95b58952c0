/*
 * Adapts a Kotlin function to an RxJava Consumer; every id forwards the value unchanged.
 */
package app.landing2

class FunctionConsumer(
    val id: Int,
    val function: (Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?>  {
    override fun accept(x: Any?) { when (id) {
            0 -> function(x)
            else -> function(x)
        }
    }
}
