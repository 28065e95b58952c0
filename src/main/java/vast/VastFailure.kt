/*
 * Failure reasons for a VAST fetch, each of which maps to the VastError reported for it.
 */
package vast

/**
 * Why a VAST request gave no ads.
 */
sealed class VastFailure {
    /** The response parsed but held no ad. */
    object NoAds : VastFailure()

    /** No response within the timeout. */
    class NoResponse : VastFailure()

    /** The request failed or its document could not be parsed. */
    class LoadFailed(val message: String) : VastFailure()

    fun toVastError(): VastError = when (this) {
        /**
         * NoAds is a singleton, so it matches by equality; the two classes need is checks.
         */
        NoAds -> VastError.WrapperErrorNoVastResponse
        is NoResponse -> VastError.WrapperErrorTimeout
        is LoadFailed -> VastError.XmlParsingError
    }
}
