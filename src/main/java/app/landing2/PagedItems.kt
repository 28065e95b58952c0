/*
 * One page of landing shelves, with its page number and page size.
 */
package app.landing2

import ui.landing.shelf.Shelf

class PagedItems(
    val page: Int,
    val pageSize: Int,
    val items: List<Shelf.ShelfModel>
)
