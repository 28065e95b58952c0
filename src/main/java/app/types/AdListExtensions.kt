package app.types

suspend fun AdList.collectAds(): List<AdSource> =
    buildList {
        // Pulls ads until next() returns null; the null ends the loop and is never added.
        while (true) add(next() ?: break)
    }

// Error URLs of every wrapper in the chain, the last wrapper included.
fun AdSource.Chain.collectTrackingUrls(): List<String> =
    (wrappers + wrapper)
        .flatMap { it.errors }
