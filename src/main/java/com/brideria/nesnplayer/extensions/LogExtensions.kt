/*
 * Logs through android.util.Log, using the simple name of the receiver's runtime class as the tag.
 */
package com.brideria.nesnplayer.extensions

import android.util.Log

/**
 * Debug and error logging under the calling class's name as the tag.
 */
fun Any.d(message: String) {
    Log.d(this::class.java.simpleName, message)
}

fun Any.e(message: String) {
    Log.e(this::class.java.simpleName, message)
}

/**
 * JvmName keeps these two functions from clashing on the JVM with the extensions, which compile to
 * the same static signatures.
 */
@JvmName("dFor")
fun d(caller: Any, message: String) = caller.d(message)

@JvmName("eFor")
fun e(caller: Any, message: String) = caller.e(message)
