/*
 * Compiles the attribute-list regex once on first use and shares it through attributePattern.
 */
package com.bitmovin.player.core.media

private val lazyAttributePattern =
    lazy {
        Regex("""(?:^|,)((?:[A-Z\-0-9]*))=((?:"[^"]*"|[^,]*))""")
    }

internal val attributePattern: Regex
    get() = lazyAttributePattern.value
