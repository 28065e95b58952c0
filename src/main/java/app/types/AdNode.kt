/*
 * Pairs an ad of a chosen Ad subtype with a list of wrappers.
 */
package app.types

import ads.vast.Ad
import ads.vast.Wrapper

class AdNode<AdType : Ad>(val ad: AdType, val ancestors: List<Wrapper>)
