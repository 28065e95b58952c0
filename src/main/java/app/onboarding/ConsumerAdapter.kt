/*
 * Adapts a Kotlin function to an RxJava Consumer, and every accepted item is passed straight to
 * that function, whatever the type value.
 */
package app.onboarding

import io.reactivex.functions.Consumer

class ConsumerAdapter(private val type: Int, private val fn: Function1<Any?, Unit>) : Consumer<Any> {

    override fun accept(data: Any) {
        when (this.type) {
            0 -> fn.invoke(data)
            1 -> {
                fn.invoke(data)
            }
            else -> fn.invoke(data)
        }
    }
}
