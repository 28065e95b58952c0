/*
 * Splits sheet setup into two calls: onCreateView builds the view from optional arguments, then
 * onBindView connects that view to an optional listener.
 */
package com.brideria.nesnplayer.ui.main.watch.sheetdelegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheetListener

interface SheetDelegate {
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, args: Bundle?): View

    fun onBindView(view: View, listener: WatchBottomSheetListener?)
}
