/*
 * Extends CategoryListView with one back-press hook, which BackPressHandler implements.
 */
package app.watch

import app.landing2.CategoryListView

interface BackPressListener : CategoryListView {
    fun handleBackPress()
}
