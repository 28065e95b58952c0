/*
 * Adapts the held activity's onErrorDialogReturn into an invokable Function0 returning Unit.
 */
package com.brideria.nesnplayer.ui.main.media

class ErrorDialogReturnSecondRef(private val `$receiver`: BitmovinPlayerActivity) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        `$receiver`.onErrorDialogReturn()
    }
}
