package app.tvprovider.signin

class OnSuccessConsumer(
    private val kind: Int,
    private val function: Function1<Any?, Unit>,
) : fp.d_2<Any?> {
    /**
     * Every kind, including unknown ones, passes value straight to function.
     */
    override fun accept(value: Any?) {
        when(kind) {
            0 -> this.function.invoke(value)
            else -> this.function.invoke(value)
        }
    }

}
