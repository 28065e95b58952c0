/*
 * Each invoke forwards, without arguments or result, to onErrorDialogReturn on activity held since
 * construction.
 */
package com.brideria.nesnplayer.ui.main.media

/**
 * Bound reference to BitmovinPlayerActivity.onErrorDialogReturn.
 */
class ErrorDialogReturnFirstRef(private val `$receiver`: BitmovinPlayerActivity) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        `$receiver`.onErrorDialogReturn()
    }
}
