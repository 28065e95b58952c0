/*
 * Maps strategy labels to constants; valueOfLabel matches case-sensitively and returns null for an
 * unknown label.
 */
package com.elrifen.plugin

enum class Strategy(val label: String) {
    ADD("add"),
    SET("set"),
    SET_IF_EMPTY("set_if_empty");

    companion object {
        fun valueOfLabel(label: String): Strategy? {
            return values().find { it.label == label }
        }
    }
}
