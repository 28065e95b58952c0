/*
 * Supplies randomness from the current thread's ThreadLocalRandom through the two overridden
 * members.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : gr.a_2() {
    override fun d(): Random {
        return ThreadLocalRandom.current()
    }

    override fun c(min: Int, max: Int): Int {
        // The result lies between min inclusive and max exclusive; nextInt throws
        // IllegalArgumentException unless min is less than max.
        return ThreadLocalRandom.current().nextInt(min, max)
    }
}
