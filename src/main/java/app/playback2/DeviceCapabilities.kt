/*
 * Two boolean queries, one for HDR10 and one for 4K HEVC.
 */
package app.playback2

interface DeviceCapabilities {
    fun supportsHdr10(): Boolean
    fun supportsHevc4k(): Boolean
}
