package app.types

import ads.AdBundle
import ads.AdBuffet

suspend fun List<AdSource>.mapToTrackers(next: AdBuffet): List<AdBundle> =
    mapNotNull {
        // A chain entry takes the store's next tracker and is dropped when that is null.
        when (it) {
            is AdSource.Plain -> AdBundle(it.inLine, it.wrappers)
            is AdSource.Chain -> next.next()
        }
    }

// Falls back to the store's next tracker when the list is empty.
suspend fun List<AdBundle>.firstTracker(next: AdBuffet): List<AdBundle> =
    takeIf { isNotEmpty() } ?: next.next()?.let(::listOf) ?: listOf()
