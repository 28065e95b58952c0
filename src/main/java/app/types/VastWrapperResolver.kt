/*
 * Suspending contract that turns one wrapper, with its depth limit and chain, into ads or a
 * VastError.
 */
package app.types

import ads.vast.Ad
import ads.vast.Wrapper
import result.Result
import vast.VastError

/**
 * Loads the response that a wrapper points at; [chain] holds the wrappers that led to [wrapper].
 */
interface VastWrapperResolver {
    suspend fun unwrap(wrapper: Wrapper, maxDepth: Int, chain: List<Wrapper>): Result<List<Ad>, VastError>
}
