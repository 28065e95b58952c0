package com.bitmovin.player.core.detection

internal object ReactNativeDetector {

    /**
     * Resolved reflectively at runtime; the plugin need not be on the compile classpath.
     */
    private const val RN_PLAYER_VIEW_CLASS = "com.bitmovin.player.reactnative.RNPlayerView"
    private const val REACT_ROOT_VIEW_CLASS = "com.facebook.react.ReactRootView"

    /**
     * Returns true if the app has a react native plugin dependency
     */
    fun hasReactNativePlayerView(): Boolean = runCatching { Class.forName(RN_PLAYER_VIEW_CLASS) }.isSuccess

    /**
     * Any failure to load the class, not just absence, makes this return false.
     */
    fun hasReactRootView(): Boolean = runCatching { Class.forName(REACT_ROOT_VIEW_CLASS) }.isSuccess
}
