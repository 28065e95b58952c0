package app.landing2

/**
 * Passes any value to function. Both branches of the id switch make the same call.
 */
class FunctionConsumer(
    val id: Int,
    val function: (Any?) -> Unit
) : fp.d_2<Any?>  {
    override fun accept(x: Any?) { when (id) {
            0 -> function(x)
            else -> function(x)
        }
    }
}
