package app.injection2

object f_2 : Function0 <Any> {
    /**
     * The message is constant and captures no state, hence an object.
     */
    override fun invoke() =  "Received intent with null action. Doing nothing."
}
