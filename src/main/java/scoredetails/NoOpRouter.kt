package scoredetails

/**
 * A stub router when there are no routing events available.
 */
class NoOpRouter : ScoreDetailsContract {
    override fun reload() {
    }
}