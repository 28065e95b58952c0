package com.bitmovin.player.core.media

internal class HlsAttributeParser : AttributesParser {
    override fun parseAttributes(attributesString: String): Map<String, String> {
        return attributePattern.findAll(attributesString)
            .map(AttributeValueUnquoter)
            .toMap()
    }

    // Maps an attribute match to its name and its value with surrounding quotes removed
    private object AttributeValueUnquoter : (MatchResult) -> Pair<String, String> {
        override fun invoke(matchResult: MatchResult): Pair<String, String> {
            val name = matchResult.groupValues[1]
            var value = matchResult.groupValues[2]
            // Removes every leading and trailing quote character, not just one pair.
            value = value.trim('"')
            return name to value
        }
    }
}
