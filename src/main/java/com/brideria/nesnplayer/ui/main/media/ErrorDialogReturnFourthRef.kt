/*
 * Lets an activity's onErrorDialogReturn be passed as a no-argument function value.
 */
package com.brideria.nesnplayer.ui.main.media

class ErrorDialogReturnFourthRef(private val `$receiver`: BitmovinPlayerActivity) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        `$receiver`.onErrorDialogReturn()
    }
}
