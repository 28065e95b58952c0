/*
 * Resolves one wrapper by loading its tag URI. The depth is bounded by maxDepth and by the
 * followAdditionalWrappers flag of the last wrapper in the chain.
 */
package app.types

import ads.vast.Ad
import ads.vast.Wrapper
import ads.vast.wrapper
import vast.VastError
import result.Err
import result.Ok
import result.Result

/**
 * The default implementation of [VastWrapperResolver].
 */
class DefaultVastWrapperResolver(
    private val loader: VastLoadingParser
) : VastWrapperResolver {
    override suspend fun unwrap(
        wrapper: Wrapper,
        maxDepth: Int,
        chain: List<Wrapper>
    ): Result<List<Ad>, VastError> {
        // With an empty chain there is no earlier wrapper to forbid following, so following is
        // allowed.
        val followWrappers = chain.lastOrNull()?.followAdditionalWrappers ?: true

        return when {
            // For example, with maxDepth 3 and a chain of 3 wrappers, no further load is made.
            chain.size >= maxDepth || !followWrappers -> Err(VastError.WrapperErrorTooManyWrappers)
            else -> when (val request = loader.load(url = wrapper.vastAdTagUri)) {
                is Err -> Err(VastError.GeneralWrapperError)
                is Ok -> listOf(request.value.ads)
                    .map {
                        when {
                            // When multiple ads are not allowed, only the first inline ad is kept:
                            // [wrapper, X, Y] gives [X], and with no inline ad the list is empty.
                            !wrapper.allowMultipleAds -> listOfNotNull(it.firstOrNull { it.wrapper == null })
                            else -> it
                        }
                    }
                    .map {
                        when {
                            // An empty list, whether the document had no ads or none survived the
                            // filter above, is reported as no VAST response.
                            it.isEmpty() -> Err(VastError.WrapperErrorNoVastResponse)
                            else -> Ok(it)
                        }
                    }.first()
            }
        }
    }
}
