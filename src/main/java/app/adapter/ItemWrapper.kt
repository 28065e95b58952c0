/*
 * Pairs an adapter view type with an optional, mutable payload.
 */
package app.adapter

abstract class ItemWrapper<Data> {

    abstract val viewType: Int

    var data: Data? = null
}
