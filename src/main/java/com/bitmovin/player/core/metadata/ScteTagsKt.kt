/*
 * Provides helpers for lists of SCTE tags. One shifts each tag's start time by a reference and
 * keeps its name and value. The other keeps only the tags missing from a shared seen-set, records
 * them in it, and converts them to player metadata.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.util2.MetadataParser
import scte.ScteTag

internal fun List<ScteTag>.filterUnseenTags(seenTags: HashSet<ScteTag>): List<Metadata> {
    return this.collectNewMetadata(seenTags)
}

/**
 * Mutates seenTags. Because filter finishes before onEach runs, two equal tags in the same list
 * both pass and both get converted.
 */
private fun List<ScteTag>.collectNewMetadata(seenTags: HashSet<ScteTag>): List<Metadata> {
    return this
        .filter { tag ->
            seenTags.contains(tag).not()
        }
        .onEach(seenTags::add)
        .map(MetadataParser::convertScteTagToScteMetadata)
}

internal fun List<ScteTag>.offsetTags(timeReference: Long): List<ScteTag> {
    return offsetTagList(timeReference)
}

private fun ScteTag.offsetTag(startOffsetUs: Long): ScteTag = ScteTag(name, startOffsetUs, value)

/**
 * Example: a tag at 500,000 µs with a reference of 2,000,000 becomes a new tag at 2,500,000 µs.
 */
private fun List<ScteTag>.offsetTagList(timeReference: Long): List<ScteTag> =
    this.map { scteTag -> scteTag.offsetTag(scteTag.startTimeUs + timeReference) }
