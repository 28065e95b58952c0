/*
 * Maps a class-name key to a list of handler/id pairs, and every instance method is synchronized.
 * subscribe adds a pair at most once per id under a key, and getHandlers returns a copy.
 * removeHandlerByUUID strips an id from every key and drops any key left empty. The companion
 * helpers only read their input lists.
 */
package com.elrifen.plugin.events

/**
 * A registry to keep track of all of the handlers for a given queue.
 */
internal class HandlerRegistry {
  private val handlersByClass: MutableMap<String, MutableList<Pair>> = HashMap()

  @Synchronized
  fun getHandlers(className: String): List<Pair> {
    val values = handlersByClass[className] ?: return ArrayList()

    return ArrayList(values)
  }

  @Synchronized
  fun removeHandlerByUUID(uuid: String) {
    val remaining = HashMap<String, MutableList<Pair>>()
    for ((key, value) in handlersByClass) {
      val purged = purge(value, uuid)
      if (!purged.isEmpty()) {
        remaining[key] = purged
      }
    }
    handlersByClass.clear()
    handlersByClass.putAll(remaining)
  }

  @Synchronized
  fun subscribe(uuid: String, className: String, handler: EventHandler) {
    val values = handlersByClass[className]
    // A repeated id under the same key is ignored, even with a different handler, so the first
    // handler stays.
    if (values == null) {
      val handlers = ArrayList<Pair>()
      handlers.add(Pair(handler, uuid))
      handlersByClass[className] = handlers
    } else if (!containsUUID(values, uuid)) {
      values.add(Pair(handler, uuid))
    }
  }

  companion object {
    fun containsUUID(values: List<Pair>, uuid: String): Boolean {
      for (p in values) {
        if (uuid == p.id) {
          return true
        }
      }

      return false
    }

    fun purge(values: List<Pair>, uuid: String): MutableList<Pair> {
      val kept = ArrayList<Pair>()
      for (p in values) {
        if (p.id != uuid) {
          kept.add(p)
        }
      }
      return kept
    }
  }
}
