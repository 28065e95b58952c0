package com.bitmovin.vastclient

/**
 * Why a VAST request brought no ad.
 */
sealed class VastFailure {
    /**
     * The response, after any wrappers, held no ad.
     */
    object NoAds : VastFailure()

    /**
     * No response came within the request's timeout.
     */
    class NoResponse : VastFailure()

    /**
     * The document could not be loaded or read.
     */
    class LoadFailed(val message: String) : VastFailure()

    fun toVastError(): VastError = when (this) {
        NoAds -> VastError.WrapperErrorNoVastResponse
        is NoResponse -> VastError.WrapperErrorTimeout
        is LoadFailed -> VastError.UndefinedError
    }
}
