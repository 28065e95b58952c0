/*
 * Extends media3's DASH manifest parser to raise a FeatureContextuallyUnsupported source warning
 * for each ContentProtection element that the base parser could not turn into scheme data. Parsing
 * itself is unchanged: the base result is returned as it is, so such an element is still dropped.
 */
package com.bitmovin.player.core.manifest

import android.util.Pair
import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.core.errors.SourceWarningCallback
import org.xmlpull.v1.XmlPullParser

/**
 * Parses DASH manifests like media3's parser and reports what it drops silently as a source
 * warning: a ContentProtection element of a DRM system it does not know (the generic
 * mp4protection element, which names no system, is not one).
 */
internal class WarningManifestParser(
    private val warningCallback: SourceWarningCallback,
) : DashManifestParser() {

    override fun parseContentProtection(xpp: XmlPullParser): Pair<String, DrmInitData.SchemeData> {
        // Read before calling super, because the base parser moves xpp on through the element's
        // children.
        val schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri")
        val contentProtection = super.parseContentProtection(xpp)
        // An element without a schemeIdUri gives no warning.
        if (contentProtection.second == null && schemeIdUri != null && !schemeIdUri.equals(MP4_PROTECTION_SCHEME, ignoreCase = true)) {
            warningCallback.onSourceWarning(
                SourceWarningCode.FeatureContextuallyUnsupported,
                "Unsupported content protection in manifest: $schemeIdUri",
            )
        }
        return contentProtection
    }

    private companion object {
        const val MP4_PROTECTION_SCHEME = "urn:mpeg:dash:mp4protection:2011"
    }
}
