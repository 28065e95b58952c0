/*
 * Answers ClearKey license requests locally instead of over the network. The configured keys are
 * rendered once into a JSON key-set string containing a placeholder. Each request's key ID is
 * substituted into it and returned as the response bytes.
 */
package com.bitmovin.player.core.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.bitmovin.player.api.drm.ClearKeyConfig
import java.util.UUID

/**
 * Provides DRM keys for ClearKey
 */
internal class ClearKeyMediaDrmProvider(clearKeyConfig: ClearKeyConfig) : MediaDrmCallback {
    /**
     * Built once per provider; toJson receives PLACEHOLDER so it can appear in the template
     * wherever the key ID of a request has to go.
     */
    private val requestTemplate = clearKeyConfig.toJson(PLACEHOLDER).toString()

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val kid = request.extractKid()
        // replace swaps every occurrence; if extractKid returns an empty string, the placeholder
        // is simply removed.
        val clearKeyRequest = requestTemplate.replace(PLACEHOLDER, kid)

        return clearKeyRequest.toByteArray()
    }

    /**
     * Provisioning is never handled here; any call throws.
     */
    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest,
    ): ByteArray = throw UnsupportedOperationException()

    companion object {
        private const val PLACEHOLDER = "{{BIT-PLACEHOLDER}}"
    }
}
