package app.types

import ads.vast.Ad2
import ads.vast.Wrapper

/**
 * Pairs an ad with the wrappers that led to it.
 */
class AdNode<AdType : Ad2>(val ad: AdType, val ancestors: List<Wrapper>)
