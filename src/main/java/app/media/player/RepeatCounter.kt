package app.media.player

interface RepeatCounter {
    fun getCount(): Int
    fun setCount(value: Int)
    fun getMaxCount(): Int
    fun getSeenValues(): LinkedHashSet<Int>

    class RepeatCounterHelper {
        companion object {
            // Counts repeats of a seen id; returns true (and resets the count) for an unseen id
            // or once the maximum count is reached
            @JvmStatic
            fun advance(counter: RepeatCounter, id: Int): Boolean {
                // An unseen id always returns true and resets the count.
                if (counter.getSeenValues().contains(id)) {
                    // Example: with a max of 3, a seen id returns false on the first two calls and
                    // true on the third.
                    counter.setCount(counter.getCount() + 1)
                    if (counter.getCount() < counter.getMaxCount()) {
                        return false
                    }
                }
                // The count resets on every true result, so the next repeat starts again from
                // zero.
                counter.setCount(0)
                return true
            }
        }
    }
}
