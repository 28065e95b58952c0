/*
 * Lets an object that holds resources release them with a single call to dispose.
 */
package com.bitmovin.player.base.internal

/**
 * Something that holds resources until [dispose] releases them.
 */
interface Disposable {
    fun dispose()
}
