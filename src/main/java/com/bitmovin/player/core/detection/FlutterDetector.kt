package com.bitmovin.player.core.detection

internal object FlutterDetector {

    /**
     * Looked up by name so no compile-time dependency on the plugin is needed.
     */
    private const val PLAYER_PLUGIN_CLASS = "com.bitmovin.player.flutter.PlayerPlugin"
    private const val FLUTTER_VIEW_CLASS = "io.flutter.embedding.android.FlutterView"

    /**
     * Returns true if the app has a flutter plugin dependency
     */
    fun hasFlutterPlugin(): Boolean = runCatching { Class.forName(PLAYER_PLUGIN_CLASS) }.isSuccess

    /**
     * Class.forName throws when the class is absent, so a failed lookup reads as false rather than
     * crashing.
     */
    fun hasFlutterView(): Boolean = runCatching { Class.forName(FLUTTER_VIEW_CLASS) }.isSuccess
}
