/*
 * Writes a newly loaded list into one shelf of a page and asks the receiver to redraw that shelf.
 * An empty list, or an index past the page's end, leaves everything untouched; input that is not a
 * List throws.
 */
package app.landing2

class ListUpdater(
    private val pagedItems: PagedItems,
    private val index: Int,
    private val receiver: DateFormats
) : (Any?) -> Unit  {
    override fun invoke(t: Any?) {
        t as List<*>
        if (t.isEmpty()) return

        val items = pagedItems.items
        val upcomingShelf = items.getOrNull(index)

        if (upcomingShelf != null) {
            // The shelf is changed in place, so pagedItems already holds the new items when
            // updateShelf is called.
            upcomingShelf.items = t
            receiver.updateShelf(upcomingShelf, pagedItems)
        }
    }
}
