package app.injection2

object c_2 : Function0<Any> {
    /**
     * A singleton object suffices because the message takes no arguments.
     */
    override fun invoke() = "Exception while processing location result"
}
