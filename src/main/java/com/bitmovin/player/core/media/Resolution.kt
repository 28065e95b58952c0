/*
 * Video size whose equality and hash use only width and height. For example, 1920x1080 hashes to
 * 31*1920+1080 = 60600, and two instances of the same size are equal.
 */
package com.bitmovin.player.core.media

class Resolution(val width: Int, val height: Int) {
    private val aspectRatio = width.toDouble() / height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resolution) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Resolution(width=$width, height=$height)"
    }
}
