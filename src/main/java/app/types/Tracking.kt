package app.types

import tracking.Tracker

suspend fun List<AdSource>.mapToTrackers(next: SuspendedTrackerStore): List<Tracker> =
    mapNotNull {
        // A chain entry takes the store's next tracker and is dropped when that is null.
        when (it) {
            is AdSource.Plain -> Tracker(it.url, it.method)
            is AdSource.Chain -> next.next()
        }
    }

// Falls back to the store's next tracker when the list is empty.
suspend fun List<Tracker>.firstTracker(next: SuspendedTrackerStore): List<Tracker> =
    takeIf { isNotEmpty() } ?: next.next()?.let(::listOf) ?: listOf()
