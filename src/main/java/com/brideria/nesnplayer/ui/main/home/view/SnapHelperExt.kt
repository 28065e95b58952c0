/*
 * Finds the adapter position of the item this snap helper would currently settle on.
 */
package com.brideria.nesnplayer.ui.main.home.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // A missing layout manager or snap view, for example an empty list, yields NO_POSITION.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
