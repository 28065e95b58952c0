/*
 * Turns landing shelves into PagedItems rows, then fills each row's items. buildRows creates one
 * ShelfModel per shelf in the same order, so a shelf's index is also its row index, and then
 * passes each shelf to bindShelf. Category rows are filled at once; video rows are filled later by
 * a scheduled fetch. Subclasses supply the video source, the schedulers and onShelfLoaded.
 */
package app.landing2

import android.util.Log
import app.landing.CategoryShelf
import app.landing.Shelf as ShelfItem
import app.landing.VideoShelf
import app.schedule.Schedulers
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import ui.landing.shelf.Shelf
import java.time.format.DateTimeFormatter
import java.util.Locale

abstract class DateFormats() {
    companion object {
        val dateFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
    fun buildRows(
        shelves: List<ShelfItem>,
        disposables: CompositeDisposable,
    ): PagedItems {
        // These stay -1 when no shelf has that type, and with duplicates the last matching index
        // wins: types [x, my_watchlist, continue_watching] give watchListId 1 and
        // continueWatchingId 2.
        var continueWatchingId = -1
        var watchListId = -1
        val rows : List<Shelf.ShelfModel> = shelves.mapIndexed { index, next ->
            when (next.type) {
                "my_watchlist" -> watchListId = index
                "continue_watching" -> continueWatchingId = index
            }
            Shelf.ShelfModel(
                name = next.name,
                cardType = next.cardType,
                type = next.type,
                expanded = (next as? VideoShelf)?.isPlaylist ?: false,
            )
        }

        // Built before binding so that the asynchronous callbacks write into these same row
        // objects by index.
        val pagedItems = PagedItems(
            continueWatchingId,
            watchListId,
            items = rows
        )
        Log.d("RowDataListFactory", "handleShelves: $shelves")

        shelves.forEachIndexed { rowId, next ->
            bindShelf(next, rowId, pagedItems, disposables)
        }

        return pagedItems
    }

    abstract fun getVideoSource(): BrightcoveVideoSource?

    abstract fun getPageConfig(): Schedulers?

    abstract fun onShelfLoaded(row: Shelf.ShelfModel, rows: PagedItems)

    open fun bindShelf(
        shelf: ShelfItem,
        rowId: Int,
        rows: PagedItems,
        disposables: CompositeDisposable
    ) {
        when (shelf) {
            is VideoShelf -> {
                val rowType = shelf.type
                // A null video source means no fetch and no disposable, so the row keeps no items.
                val disposable = getVideoSource()?.fetchVideos(shelf.source)?.let { single ->
                    val scheduled = single.vodFilters(rowType)
                        .subscribeOn(getPageConfig()?.io())
                        .observeOn(getPageConfig()?.computation())
                    // The observer is both the subscriber and the disposable, so adding it to
                    // disposables lets the caller cancel a pending fetch. Success runs on the
                    // computation scheduler and errors are only printed.
                    ConsumerSingleObserver<BrightcoveVideos>(
                        { videos ->
                            rows.items[rowId].items = videos.getVideos()
                            onShelfLoaded(rows.items[rowId], rows)
                        },
                        {
                            println("onError ${it.localizedMessage}")
                        }).also { scheduled.subscribe(it) }
                }

                if (disposable != null) {
                    disposables.add(disposable)
                }
            }
            is CategoryShelf -> {
                rows.items[rowId].items = shelf.categories
            }
        }
    }

    /**
     * Curated_content rows get a copy whose videos field is set from getVideos(); every other row
     * type passes through unchanged.
     */
    private fun Single<BrightcoveVideos>.vodFilters(rowType: String): Single<BrightcoveVideos> =
        map { videos ->
            when (rowType) {
                "Curated_content" -> {
                    videos.copy(videos = videos.getVideos())
                }
                else -> {
                    videos
                }
            }
        }
}
