/*
 * Answers capability queries from platform services without caching, so each call asks the
 * platform again. supportsHevc4k asks MediaCodecList for a decoder matching a 3840x2160, 60 fps
 * HEVC Main10 HDR10 format at Main tier level 5.1. supportsHdr10 looks for HDR10 among the default
 * display's HDR types.
 */
package app.playback2

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Display

class DeviceCapabilityChecker(application: Application): DeviceCapabilities {

    private val context: Context = application

    override fun supportsHevc4k(): Boolean {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 3840, 2160).apply {
            setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10)
            setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51)
            setInteger(MediaFormat.KEY_FRAME_RATE, 60)
        }

        // REGULAR_CODECS restricts the search to codecs meant for normal playback rather than
        // every codec on the device.
        val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        // findDecoderForFormat returns null when no decoder handles the format, which yields
        // false.
        val decoderName = codecList.findDecoderForFormat(format)
        // software decoders do not count as support
        return decoderName != null && !decoderName.startsWith("OMX.google.") && !decoderName.startsWith("c2.android.")
    }

    override fun supportsHdr10(): Boolean {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

        // A missing display, capabilities object or type array gives null, which == true turns
        // into false.
        return display?.hdrCapabilities?.supportedHdrTypes?.any {
            it == Display.HdrCapabilities.HDR_TYPE_HDR10
        } == true
    }
}
