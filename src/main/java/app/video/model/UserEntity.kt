package app.video.model

/**
 * Represents a user.
 *
 * @property recordId Record identifier for the user, always 0.
 * @property userId Unique identifier for the user.
 */
data class UserEntity(@JvmField val userId: String) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField val recordId: Long = 0
    override fun toString(): String {
        return "User(id=$recordId, userId=$userId)"
    }
}
