package app.types

import ads.vast.Ad
import ads.vast.InLine
import ads.vast.Wrapper
import result.Err
import result.Ok

/**
 * Walks the given ads in order, following each wrapper (depth first, at most [maxDepth] wrappers
 * deep) until it reaches inline ads or fails.
 */
class AdCollector(
    ads: List<Ad>,
    private val resolver: VastWrapperResolver,
    private val maxDepth: Int = MAX_WRAPPER_DEPTH
) : AdList {
    private val pending = ArrayDeque(ads.map { AdNode(it, emptyList()) })

    override suspend fun next(): AdSource? {
        while (true) {
            val node = pending.removeFirstOrNull() ?: return null
            when (val ad = node.ad) {
                is InLine -> return AdSource.Plain(ad, node.ancestors)
                is Wrapper -> when (val result = resolver.unwrap(ad, maxDepth, node.ancestors)) {
                    is Err -> return AdSource.Chain(result.value, node.ancestors, ad)
                    is Ok -> pending.addAll(0, result.value.map { AdNode(it, node.ancestors + ad) })
                }
            }
        }
    }

    companion object {
        const val MAX_WRAPPER_DEPTH = 5
    }
}
