/*
 * Validates the player license once per validateLicense call by posting the license key, package
 * name and SDK version to the licensing URL from a coroutine on the main scope. The outcome is
 * written to status, which starts as Pending, and is announced through the event emitter or the
 * error reporter. Network or serialization failures, error responses without a body and bodies
 * that fail to decode all end in a granted license; only a decoded response marked invalid denies
 * it. dispose cancels the scope, so a validation that is still waiting or in flight is dropped and
 * status keeps its current value.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.errors.ErrorReporter
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.HttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.RequestResult

import java.net.URL

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DefaultLicensingService(
    scopeProvider: ScopeProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: ConfigService,
    private val deficiencyService: ErrorReporter,
    private val httpService: HttpClient,
) : LicenseStatusManager {

    override var status: LicenseStatus = LicenseStatus.Pending
        private set

    private val scope = scopeProvider.createMainScope()

    override fun dispose() {
        scope.cancel()
    }

    override fun validateLicense() {
        scope.launch {
            val licenseCallData = LicenseCallData(
                domain = configService.packageName,
                key = licenseKeyHolder.key,
                version = configService.sdkVersion,
            )

            // The wait before sending is the smaller of the configured delay and the license
            // timeout, both in milliseconds; for example, a delay of 5000 and a timeout of 2
            // seconds gives 2000 ms.
            val delayMs = minOf(
                configService.config.licensingConfig.delay.toLong(),
                TimeUnitUtils.secondsToMs(configService.licenseTimeoutSeconds),
            )

            delay(delayMs)

            val result = fetchLicenseValidation(
                body = licenseCallData,
            )

            when (result) {
                is RequestResult.ResponseError -> {
                    // A missing body, or one that fails to decode, becomes null here, since
                    // runCatching swallows decoding exceptions.
                    val validationResponse = result.body
                        ?.let { body ->
                            runCatching {
                                JsonMapper.jsonSerializer.decodeFromString(LicenseValidation.serializer(), body)
                            }.getOrNull()
                        }

                    // Without a parsable validation response the license is granted.
                    if (validationResponse != null) {
                        applyLicenseValidation(validationResponse)
                    } else {
                        grantLicense()
                    }
                }
                is RequestResult.IoFailure -> grantLicense()
            }
        }
    }

    /**
     * Granting without a server response emits LicenseValidated with no analytics data.
     */
    private fun grantLicense() {
        status = LicenseStatus.Granted
        eventEmitter.emit(
            PlayerEvent.LicenseValidated(LicenseData(AnalyticsLicenseData(null))),
        )
    }

    private suspend fun fetchLicenseValidation(
        body: LicenseCallData,
    ): RequestResult {
        // Any exception thrown while building the URL, encoding the body or posting is logged and
        // turned into an IoFailure, so the caller grants the license.
        return runCatching {
            val uri = URL(configService.licensingUrl)

            val serializedBody = JsonMapper.jsonSerializer.encodeToString(LicenseCallData.serializer(), body)

            httpService.post(
                url = uri,
                contentType = ContentType.Json,
                body = serializedBody,
                connectionTimeout = configService.licenseRequestTimeoutMs.toLong(),
            )
        }.getOrElse { exception ->
            logger.warn("Could not send license request. Cause: $exception")
            RequestResult.IoFailure()
        }
    }

    private fun applyLicenseValidation(validationResponse: LicenseValidation) {
        if (validationResponse.isValid) {
            status = LicenseStatus.Granted
            eventEmitter.emit(
                PlayerEvent.LicenseValidated(
                    LicenseData(AnalyticsLicenseData(validationResponse.analytics)),
                ),
            )
        } else {
            // An invalid license emits no LicenseValidated event; instead the server's message is
            // reported as a license authentication failure.
            status = LicenseStatus.Denied
            deficiencyService.reportError(
                PlayerErrorCode.LicenseAuthenticationFailed,
                null,
                validationResponse.message,
            )
        }
    }
}
