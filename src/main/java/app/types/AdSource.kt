package app.types

import ads.vast.InLine
import ads.vast.Wrapper
import vast.VastError

/**
 * What unwrapping one ad of a response gave: an inline ad with the wrappers that led to it, or the
 * error that stopped a wrapper chain.
 */
sealed class AdSource {
    class Plain(val inLine: InLine, val wrappers: List<Wrapper>) : AdSource()

    class Chain(val error: VastError, val wrappers: List<Wrapper>, val wrapper: Wrapper) : AdSource()
}
