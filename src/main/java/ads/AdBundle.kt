/*
 * Pairs one InLine ad with its list of Wrapper entries as one value.
 */
package ads

import ads.vast.InLine
import ads.vast.Wrapper

data class AdBundle(
    val inLine: InLine,
    val wrappers: List<Wrapper>
)
